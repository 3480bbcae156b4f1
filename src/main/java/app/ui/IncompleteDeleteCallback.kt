/*
 * Reacts to the result of deleting incomplete entries: null is ignored, false shows a failure
 * toast, and true resets the selection and reloads the list.
 */
package app.ui

import android.app.Activity
import com.ellerix.dback.IncompleteActivity
import toast.ToastHelper

class IncompleteDeleteCallback(private val activity: IncompleteActivity) : suspend (Boolean?) -> Unit
{
    override suspend fun invoke(success: Boolean?)
    {
        if (success != null)
        {
            // Cleared once taken, so the next delete's result reaches here even when it is the same.
            activity.viewModel.incompleteDeleted.value = null
            if (success)
            {
                // Selection is cleared in both the flag and the adapter, and RESULT_OK reaches the
                // launching screen before the contacts reload.
                activity.selectAllFlag = false
                activity.setResult(Activity.RESULT_OK)
                activity.contactAdapter?.setAllSelected(false)
                val contentResolver = activity.getContentResolver()
                activity.viewModel.updateContacts(contentResolver, 0x2)
            }
            else
            {
                ToastHelper.show("delete failure")
            }
        }
    }
}
