package com.ellerix.dback.contact

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.membership.ui.LetterViewHolder

/**
 * The A–Z letter column beside the contact list. A finger on a letter reports that letter's first
 * contact position ([letterPositions], -1 when it has none) and the letter; lifting it reports -1
 * and an empty letter.
 */
class LetterIndexRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    var letterPositions: Map<String, Int> = emptyMap()
    private var onMove: ((Int, String) -> Any)? = null

    fun setOnMoveClickListener(listener: (Int, String) -> Any) {
        onMove = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> findChildViewUnder(e.x, e.y)?.let {
                val letter = (getChildViewHolder(it) as LetterViewHolder).letter.text.toString()
                onMove?.invoke(letterPositions[letter] ?: -1, letter)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onMove?.invoke(-1, "")
        }
        return true
    }
}
