package com.ellerix.dback.contact

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The A–Z letter column beside the contact list. */
class LetterIndexRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
