/*
 * Handles clicks on the delete screen, with the action fixed by the id given at construction: 0
 * closes the activity, 1 toggles select-all, and any other id opens the delete confirmation.
 */
package app.ui

import android.view.View
import com.ellerix.dback.DeleteContactActivity
import com.ellerix.dback.R
import dialog.CommonDialog

class DeleteContactClickListener(
    private val activity: DeleteContactActivity,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // selectAll flips first, so the adapter and title read the new value: false
                // becomes true, every row is selected and the label reads cancel.
                activity.selectAll = !activity.selectAll
                activity.contactAdapter?.setAllSelected(activity.selectAll)
                if (activity.selectAll) {
                    activity.binding.title.tvRight.text = activity.getString(R.string.cancel)
                } else {
                    activity.binding.title.tvRight.text = activity.getString(R.string.select_all)
                }
            }
            else -> {
                // The dialog is built once and kept on the activity, so later clicks reuse it.
                if (activity.deleteDialog == null) {
                    activity.deleteDialog = CommonDialog(
                        activity,
                        activity.getString(R.string.sure_to_delete_selected_contacts),
                        activity.getString(R.string.delete),
                        activity.getString(R.string.cancel),
                        DeleteConfirmCallback(activity, 0)
                    )
                }
                activity.deleteDialog?.show()
            }
        }
    }
}
