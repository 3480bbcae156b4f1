/*
 * Mirrors the incomplete-contacts flow into the activity's contact list and its adapter.
 */
package app.ui

import android.view.View
import com.ellerix.dback.IncompleteActivity

class IncompleteCollector(private val activity: IncompleteActivity) {
    /**
     * Suspends while the flow emits, and null emissions are skipped. Each non-null list replaces
     * selectedContacts completely before the adapter redraws. An empty list hides the list, the
     * delete button and the right title button, and shows the empty tip.
     */
    suspend fun collect() {
        activity.viewModel.incompleteContactsFlow.collect {
            if (it != null) {
                activity.selectedContacts.clear()
                activity.selectedContacts.addAll(it)
                activity.contactAdapter?.notifyDataSetChanged()
                if (activity.selectedContacts.isEmpty()) {
                    activity.binding.rvContact.visibility = View.GONE
                    activity.binding.tvEmptyTip.visibility = View.VISIBLE
                    activity.binding.tvDelete.visibility = View.GONE
                    activity.binding.title.tvRight.visibility = View.GONE
                }
            }
        }

    }
}
