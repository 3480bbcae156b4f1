package com.ellerix.dback.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The web page's loading bar. */
class SmoothProgressBar(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
