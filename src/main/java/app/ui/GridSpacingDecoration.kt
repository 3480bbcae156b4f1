/*
 * Gives grid items horizontal gaps split across the columns and a bottom gap under every item. The
 * first column gets no left gap and the last column gets no right gap.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int,private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect,view: View,parent: RecyclerView,state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With spacing 12 and spanCount 3, column 1 gets left 8 and right 8. Column 0 gets right
        // 4, and column 2 gets left 4.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        when (column) {
            // With spanCount 1 this branch always wins, so the right gap stays at the full
            // spacing.
            0 -> outRect.left = 0
            spanCount - 1 -> outRect.right = 0
        }
        outRect.bottom = spacing
    }
}
