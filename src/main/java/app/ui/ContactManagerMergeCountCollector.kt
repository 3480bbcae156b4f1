/*
 * Updates the contact manager's merge section from each emitted list of duplicate groups. A null
 * emission changes nothing, an empty list disables the merge view and hides the count, and a
 * non-empty list enables it and shows the number of groups.
 */
package app.ui

import android.view.View
import com.ellerix.dback.ContactManagerActivity
import com.ellerix.dback.R
import kotlinx.coroutines.flow.FlowCollector

class ContactManagerMergeCountCollector(
    private val activity: ContactManagerActivity
) : FlowCollector<List<*>?> {

    override suspend fun emit(value: List<*>?) {
        if (value == null) {
            return
        }
        val binding = activity.getBinding()
        val hasMergedList = value.isNotEmpty()
        binding.tvMergeView.isEnabled = hasMergedList
        if (hasMergedList) {
            // The size is the number of groups, so a list of three groups shows "3".
            binding.tvMergeContactNum.text = value.size.toString()
            binding.tvMergeContactNum.visibility = View.VISIBLE
            binding.tvMergeTip.text = activity.getString(R.string.group_of_duplicate_contacts)
        } else {
            binding.tvMergeContactNum.visibility = View.GONE
            binding.tvMergeTip.text = "No duplicate contacts"
        }
    }

}
