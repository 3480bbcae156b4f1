package app.ui

import android.content.Intent
import android.view.View
import com.ellerix.dback.ContactManagerActivity
import com.ellerix.dback.MergeContactListActivity

class ContactManagerClickListener(
    private val activity: ContactManagerActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * 0 closes, 1 opens the merge list under request code 10010, 2 launches the incomplete
     * contacts screen, and any other value launches the delete contacts screen.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.startActivityForResult(
                    Intent(activity, MergeContactListActivity::class.java),
                    ContactManagerActivity.CONTACT_REQUEST_CODE
                )
            }
            2 -> {
                activity.incompleteLauncher.launch(100)
            }
            else -> {
                activity.deleteLauncher.launch(100)
            }
        }
    }
}
