/*
 * The maxHeight attribute is read once at construction, and a missing or zero value leaves
 * measuring unchanged. A positive cap replaces the parent's height spec with AT_MOST of that cap,
 * so the list wraps its content up to it.
 */
package com.ellerix.dback.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

/** A list whose height stops at its maxHeight attribute. */
class MaxHeightRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val maxHeight = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView).run {
        getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0).also { recycle() }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec)
    }
}
