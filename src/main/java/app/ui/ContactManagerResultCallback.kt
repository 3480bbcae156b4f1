/*
 * Handles a result from a launched contacts screen by asking the activity to refresh its contacts
 * only when the result equals Activity.RESULT_OK; any other value, null included, does nothing.
 */
package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import com.ellerix.dback.ContactManagerActivity

class ContactManagerResultCallback(
    private val activity: ContactManagerActivity,
    private val mode: Int
) : ActivityResultCallback<Int?> {

    override fun onActivityResult(result: Int?) {
        // Both branches run the same check, so the mode does not change the outcome.
        when (mode) {
            0 -> {
                if (result == Activity.RESULT_OK) {
                    activity.refreshContacts()
                    return
                }
            }
            else -> {
                if (result == Activity.RESULT_OK) {
                    activity.refreshContacts()
                    return
                }
            }
        }
    }

}
