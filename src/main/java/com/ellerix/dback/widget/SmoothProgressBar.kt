package com.ellerix.dback.widget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.widget.ProgressBar
import app.ui.view.SmoothProgressHandler

/** The web page's loading bar: steps smoothly toward targetProgress (SmoothProgressHandler). */
class SmoothProgressBar(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    private val handler = SmoothProgressHandler(this, Looper.getMainLooper())
    var onReset: ((SmoothProgressBar) -> Unit)? = null
    var onMaxReached: ((SmoothProgressBar) -> Unit)? = null

    var targetProgress: Int = 0
        set(value) {
            field = value
            handler.removeMessages(1)
            handler.sendEmptyMessage(1)
        }

    /** A new page: back to 0 (onReset), then on toward the target. */
    fun startProgress() {
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessage(0)
        targetProgress = 0
    }
}
