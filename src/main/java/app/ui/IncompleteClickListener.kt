/*
 * Dispatches clicks on the incomplete-contacts screen by tag: 0 closes the screen, 1 toggles
 * select-all, and any other tag asks for delete confirmation. The selectAllFlag and deleteDialog
 * state is kept on the activity, so every listener instance shares it.
 */
package app.ui

import android.view.View
import com.ellerix.dback.IncompleteActivity
import com.ellerix.dback.R
import dialog.CommonDialog

class IncompleteClickListener(private val activity: IncompleteActivity, private val tag: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // The flag flips first, and the title's right button then names the opposite
                // action: Cancel after selecting all, Select all after clearing. If contactAdapter
                // is null, the flag and the label still change.
                activity.selectAllFlag = !activity.selectAllFlag
                activity.contactAdapter?.setAllSelected(activity.selectAllFlag)
                if (activity.selectAllFlag) {
                    activity.binding.title.tvRight.text = activity.getString(R.string.cancel)
                } else {
                    activity.binding.title.tvRight.text = activity.getString(R.string.select_all)
                }
            }
            else -> {
                // The dialog is built on the first press and reused on later presses, keeping the
                // callback it was built with, with tag 1.
                if (activity.deleteDialog == null) {
                    activity.deleteDialog = CommonDialog(activity, activity.getString(R.string.sure_to_delete_selected_contacts), activity.getString(R.string.delete),
                        activity.getString(R.string.cancel),
                        IncompleteCallback(activity, 1))
                }
                activity.deleteDialog?.show()
            }
        }
    }
}
