/*
 * Click listener that closes the forgot-password screen; both mode branches finish the activity,
 * so mode changes nothing here.
 */
package app.ui

import android.view.View
import com.ellerix.dback.ForgetPswActivity

class ForgetPswBackClickListener(
    private val activity: ForgetPswActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> ForgetPswActivity.Companion.let { activity.finish() }
            else -> ForgetPswActivity.Companion.let { activity.finish() }
        }
    }
}
