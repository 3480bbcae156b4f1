/*
 * Turns a ContactNumBean into the delete and detect panels of ContactManagerActivity: each count
 * enables its button, shows its number, and picks a singular, plural or empty label.
 */
package app.ui

import android.view.View
import com.ellerix.dback.ContactManagerActivity
import com.ellerix.dback.R
import com.ellerix.dback.bean.ContactNumBean

class ContactNumUiUpdater(
    private val activity: ContactManagerActivity
) {

    suspend fun emit(it: ContactNumBean?) {
        // A null bean leaves every view as it was.
        it ?: return
        // A button is enabled only for a positive count, so zero or a negative value disables it.
        activity.binding.tvDeleteView.isEnabled = it.allCount > 0
        activity.binding.tvDetectView.isEnabled = it.incompleteCount > 0

        if (it.allCount > 0) {
            activity.binding.tvDeleteNum.text = it.allCount.toString()
            activity.binding.tvDeleteNum.visibility = View.VISIBLE
            // Example: allCount 1 shows "1" with "contact", while allCount 3 shows "3" with
            // "contacts".
            if (it.allCount > 1) {
                activity.binding.tvDeleteContactTip.text = "contacts"
            } else {
                activity.binding.tvDeleteContactTip.text = "contact"
            }
        } else {
            // GONE hides the number without keeping its space, and the tip then carries the empty
            // message instead.
            activity.binding.tvDeleteNum.visibility = View.GONE
            activity.binding.tvDeleteContactTip.text =
                activity.getString(R.string.no_contacts)
        }

        if (it.incompleteCount > 0) {
            activity.binding.tvDetectContactNum.text = it.incompleteCount.toString()
            activity.binding.tvDetectContactNum.visibility = View.VISIBLE
            if (it.incompleteCount > 1) {
                activity.binding.tvDetectTip.text =
                    activity.getString(R.string.incomplete_contacts)
            } else {
                activity.binding.tvDetectTip.text =
                    activity.getString(R.string.incomplete_contact)
            }
        } else {
            activity.binding.tvDetectContactNum.visibility = View.GONE
            activity.binding.tvDetectTip.text =
                activity.getString(R.string.no_complete_contact_is_available)
        }
    }
}
