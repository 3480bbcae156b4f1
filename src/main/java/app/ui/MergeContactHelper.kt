/*
 * Acts on one duplicate-contact group of the merge list screen. When unchecked, it removes the
 * group and shows the empty tip once no groups remain. When checked, it collects the group's
 * selected contacts and, if there are at least two, starts the merge screen with them for a
 * result.
 */
package app.ui

import android.content.Intent
import android.view.View
import toast.ToastHelper
import com.ellerix.dback.MergeContactActivity
import com.ellerix.dback.MergeContactListActivity
import com.ellerix.dback.R
import com.ellerix.dback.databinding.ActivityMergeContactListBinding
import unnamed.ContactBean

class MergeContactHelper(val activity: MergeContactListActivity, val binding: ActivityMergeContactListBinding) {
    /**
     * position must be a valid index into activity.groups; selectInfo maps a contact's index
     * within that group to its checkbox state.
     */
    fun mergeSelected(checked: Boolean, position: Int, selectInfo: HashMap<Int, Boolean>) {
        if (!checked) {
            activity.groups.removeAt(position)
            activity.groupAdapter.notifyDataSetChanged()
            if (activity.groups.isEmpty()) {
                binding.rvContactGroup.visibility = View.GONE
                binding.tvEmptyTip.visibility = View.VISIBLE
            }

        } else {
            val contacts = activity.groups[position] as List<ContactBean>
            val selectedContacts = mutableListOf<ContactBean>()
            // Contacts without an entry in selectInfo count as selected
            contacts.forEachIndexed { index, contactBean ->
                if (selectInfo.containsKey(index)) {
                    if (selectInfo[index] == true) {
                        selectedContacts.add(contactBean)
                    }
                } else {
                    selectedContacts.add(contactBean)
                }
            }
            // For example, a group of 3 with selectInfo {1=false} selects indices 0 and 2, so the
            // merge starts; {0=false, 1=false} leaves one contact, so it shows the toast and
            // returns.
            if (selectedContacts.size <= 1) {
                ToastHelper.show(activity.getString(R.string.please_select_more_than_contact))
                return
            }
            val intent = Intent(activity, MergeContactActivity::class.java)
            // Wrapping the list in an ArrayList selects the Serializable putExtra overload; the
            // result returns to the activity under request code 10009.
            intent.putExtra("INTENT_MERGE_CONTACT_INFO", ArrayList(selectedContacts))
            activity.startActivityForResult(intent, 10009)
        }

    }
}
