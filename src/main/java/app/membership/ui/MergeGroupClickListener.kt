/*
 * Reports a merge decision for one group. On click, it takes the MergeContactHelper from the
 * owning type-2 adapter. It calls mergeSelected with false for listener type 0 and true for any
 * other type, together with the group's current position and the nested adapter's live selection
 * map. Contacts the user never tapped have no key in that map, although the list shows them as
 * selected.
 */
package app.membership.ui

import android.view.View
import app.ui.MergeContactHelper

class MergeGroupClickListener(
    val owner: MergeAdapter,
    val holder: MergeGroupHolder,
    val mergeAdapter: MergeAdapter,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val helper = owner.selection as MergeContactHelper
                // The position is read at click time, so it reflects any moves since the row was
                // bound.
                val position = holder.bindingAdapterPosition
                val selection = mergeAdapter.checked
                helper.mergeSelected(false, position, selection)
            }
            else -> {
                val helper = owner.selection as MergeContactHelper
                val position = holder.bindingAdapterPosition
                val selection = mergeAdapter.checked
                helper.mergeSelected(true, position, selection)
            }
        }
    }
}
