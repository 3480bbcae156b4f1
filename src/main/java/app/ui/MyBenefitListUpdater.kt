/*
 * Copies each non-null list into the activity's benefits, refreshes the adapter and switches
 * between the content and empty views.
 */
package app.ui

import android.view.View
import com.ellerix.dback.MyBenefitActivity

class MyBenefitListUpdater(private val activity: MyBenefitActivity) : suspend (List<Any>?) -> Unit {
    override suspend fun invoke(items: List<Any>?) {
        // A null emission is ignored, so the current items and visibility stay as they were.
        if (items != null) {
            activity.benefits.clear()
            activity.benefits.addAll(items)
            activity.benefitAdapter.notifyDataSetChanged()
            // Reads benefits after the copy, so an emitted empty list shows clEmpty.
            if (activity.benefits.isEmpty()) {
                // hide the list and show the empty state
                activity.binding.clContent.visibility = View.GONE
                activity.binding.clEmpty.visibility = View.VISIBLE
            } else {
                activity.binding.clContent.visibility = View.VISIBLE
                activity.binding.clEmpty.visibility = View.GONE
            }
        }
    }
}
