/*
 * Handles taps on the settings screen by index: 0 asks for logout confirmation, 1 closes the
 * screen, and every other value opens the account dialog.
 */
package app.ui

import android.view.View
import com.ellerix.dback.R
import com.ellerix.dback.SettingActivity
import dialog.CommonDialog

class SettingClickListener(
    private val activity: SettingActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // The logout dialog is built once, with DialogActionImpl as its confirm action,
                // and stored on the activity, so later taps reuse the same instance.
                if (activity.logoutDialog == null) {
                    val body = activity.getString(R.string.are_you_sure_want_to_log_out)
                    val btn1 = activity.getString(R.string.cancel)
                    val btn2 = activity.getString(R.string.yes)
                    val confirmCallback = DialogActionImpl(activity, 3)
                    activity.logoutDialog = CommonDialog(activity, body, btn1, btn2, confirmCallback)
                }
                activity.logoutDialog?.show()
                return
            }
            1 -> {
                activity.finish()
                return
            }
            2 -> {
                activity.showAccountDialog()
                return
            }
            else -> {
                activity.showAccountDialog()
                return
            }
        }
    }
}
