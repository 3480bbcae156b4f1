/*
 * Keeps the merge list screen in step with the view model's duplicate-group flow.
 */
package app.ui

import android.view.View
import com.ellerix.dback.MergeContactListActivity

class MergeContactListCollector(private val activity: MergeContactListActivity) {
    suspend fun collect() {
        // Each non-null emission replaces groups, redraws the adapter and switches between the
        // list and the empty tip in both directions, so a later non-empty result shows the list
        // again; a null emission leaves the screen unchanged.
        activity.lazyViewModel.value.duplicateGroupsFlow.collect {
            if (it != null) {
                activity.groups.clear()
                activity.groups.addAll(it)
                activity.groupAdapter.notifyDataSetChanged()
                if (activity.groups.isEmpty()) {
                    activity.binding.rvContactGroup.visibility = View.GONE
                    activity.binding.tvEmptyTip.visibility = View.VISIBLE
                } else {
                    activity.binding.rvContactGroup.visibility = View.VISIBLE
                    activity.binding.tvEmptyTip.visibility = View.GONE
                }
            }
        }

    }
}
