/*
 * Draws alphabetical section headers for a RecyclerView of contacts whose rows come from the
 * adapter's cursor. getSectionLetter turns the display_name at an adapter position into an
 * upper-case letter, "#" or an empty string, and the other methods compare these letters between
 * neighbouring positions. getItemOffsets leaves headerHeight of space above each item that starts
 * a section, and onDraw fills that space with a band and the letter. onDrawOver then repaints a
 * band at each change of letter among visible children, holding the first one at the top edge
 * until the next section pushes it up.
 */
package app.contacts.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ContactDeleteHost
import com.ellerix.dback.R
import java.util.Locale
import androidx.core.content.ContextCompat

/**
 * listener supplies the activity whose contactAdapter cursor backs every letter lookup; with no
 * adapter or cursor, every letter is empty.
 */
class ContactSectionDecoration(context: Context, private val listener: ContactDeleteHost) : RecyclerView.ItemDecoration() {
    private val textPaint: TextPaint
    private val dividerPaint: Paint
    /**
     * Band height in whole pixels from 26dp, e.g. 78 at a density of 3; it sizes both the reserved
     * space and every band drawn.
     */
    private val headerHeight: Int
    /**
     * Scratch rectangle reused by both draw passes to measure the letter before centring it.
     */
    private val textBounds = Rect()

    init {
        this.headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26.0f, context.resources.displayMetrics).toInt()
        this.dividerPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.color_e5e5e5)
        }
        this.textPaint = TextPaint().apply {
            isAntiAlias = true
            // Truncated to whole pixels, e.g. 16dp at a density of 1.33 gives 21.28, stored as
            // 21.0.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.resources.displayMetrics)
                .toInt().toFloat()
            color = Color.BLACK
            isFakeBoldText = true
            textAlign = Paint.Align.LEFT
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Position 0 always gets a header because it has no predecessor, while NO_POSITION, e.g. a
        // view being removed, gets none.
        val position = parent.getChildAdapterPosition(view)
        // Only the first item of a section reserves room for its header
        if (position != 0 && (position == RecyclerView.NO_POSITION || getSectionLetter(position - 1) == getSectionLetter(position))) {
            outRect.top = 0
        } else {
            outRect.top = this.headerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paddingLeft = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0..childCount) {
            parent.getChildAt(i)?.let { view ->
                val position = parent.getChildAdapterPosition(view)
                val tag = getSectionLetter(position)
                if (TextUtils.isEmpty(tag)) {
                    this.dividerPaint?.let { paint -> canvas.drawRect(paddingLeft.toFloat(), view.top.toFloat(), right.toFloat(), view.top.toFloat(), paint) }

                } else if (position != RecyclerView.NO_POSITION && (position == 0 || getSectionLetter(position - 1) != getSectionLetter(position))) {
                    // The band fills exactly the offset getItemOffsets reserved above this item.
                    val top = view.top - this.headerHeight
                    val bottom = view.top

                    this.dividerPaint?.let { paint -> canvas.drawRect(paddingLeft.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint) }

                    this.textPaint?.let { textPaint ->
                        textPaint.getTextBounds(tag, 0, tag.length, this.textBounds)
                        val x = paddingLeft.toFloat() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, view.context.resources.displayMetrics).toInt()
                        // Baseline is the band's middle plus half the measured text height, e.g.
                        // bottom 200, header 78 and text height 30 give 200 - 39 + 15 = 176,
                        // roughly centring the glyph.
                        canvas.drawText(tag, x, ((bottom - (this.headerHeight / 2)) + (this.textBounds.height() / 2)).toFloat(), textPaint)
                    }
                }
            }
        }
    }

    // Draws the sticky header; it is pushed up when the next section's item reaches it
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paddingLeft = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount: Int = parent.childCount

        val itemCount = state.itemCount
        val start = 0
        // Holds the previous child's letter, so a band is drawn only where the letter changes
        // between neighbouring children.
        var tag = ""
        for (i in 0..childCount) {
            parent.getChildAt(i)?.let { view ->
                var position = parent.getChildAdapterPosition(view)
                val tag2 = getSectionLetter(position)
                if (!TextUtils.isEmpty(tag2) && tag2 != tag) {
                    var bottom = view.bottom
                    // Clamping to headerHeight keeps the band pinned at the top while the
                    // section's first item scrolls above it.
                    val top = Math.max(this.headerHeight, view.top)
                    val nextPosition = position + 1
                    // The band moves only when this is the last item of its section and its bottom
                    // has risen above the pinned line, e.g. header 78, view.bottom 60 and a new
                    // letter next leave bottom at 60, so the band is drawn from -18 to 60.
                    if (nextPosition >= itemCount || getSectionLetter(nextPosition) == tag2 || bottom >= top) {
                        bottom = top
                    }
                    dividerPaint?.let { paint -> canvas.drawRect(paddingLeft.toFloat(), (bottom - this.headerHeight).toFloat(), right.toFloat(), bottom.toFloat(), paint) }
                    this.textPaint.let { textPaint ->
                        textPaint.getTextBounds(tag2, start, tag2.length, textBounds)
                        val x = paddingLeft.toFloat() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, view.context.resources.displayMetrics).toInt()
                        canvas.drawText(tag2, x, ((bottom - (this.headerHeight / 2)) + (textBounds.height() / 2)).toFloat(), textPaint)
                    }
                }
                tag = tag2
            }
        }
    }

    // First letter of the contact's display name in upper case, or "#" when it is not A-Z
    fun getSectionLetter(i: Int): String {
        return if (i == RecyclerView.NO_POSITION) {
            ""
        } else {
            var string: String? = null
            listener.activity.contactAdapter?.cursor?.let {
                // This leaves the adapter's shared cursor at position i after each call.
                it.moveToPosition(i)
                val columnIndex = it.getColumnIndex("display_name")
                // A missing column or null name yields an empty letter, which both draw passes
                // treat as having no header.
                string = if (columnIndex != -1 && !it.isNull(columnIndex)) {
                    it.getString(columnIndex)
                } else ""

            }
            val converted = string ?: ""
            if (converted.isNotEmpty()) {
                // Only the first character counts: "anna" gives "A", while "Émile" or "7" give
                // "#".
                converted.substring(0, 1).uppercase(Locale.CHINA).let { str ->
                    return if (Regex("[A-Z]").matches(str)) str else "#"
                }
            }
            converted
        }
    }
}
