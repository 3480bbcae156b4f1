/*
 * Maps a fixed action code to one click behaviour. Code 0 closes the activity and 1 opens the
 * forgotten-password screen. Codes 2 and 3 run the sign-up or login task in a coroutine, and any
 * other code flips loginMode.
 */
package app.ui

import android.view.View
import com.ellerix.dback.ForgetPswActivity
import com.ellerix.dback.LoginOrSignActivity
import launcher.CoroutineLauncher
import lifecycle.LifecycleScopeProvider

class LoginOrSignClickListener(
        private val activity: LoginOrSignActivity,
        private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
                return
            }
            1 -> {
                ForgetPswActivity.start(activity)
                return
            }
            2 -> {
                // Starts the sign-up task through CoroutineLauncher on the scope obtained for this
                // activity, so onClick returns without waiting for it.
                CoroutineLauncher.launch(LifecycleScopeProvider.getScope(activity), null, 0, { LoginOrSignSignUpTask(activity).execute() }, 3)
                return
            }
            3 -> {
                CoroutineLauncher.launch(LifecycleScopeProvider.getScope(activity), null, 0, { LoginOrSignLoginTask(activity).execute() }, 3)
                return
            }
            4 -> {
                // Repeated clicks alternate the mode. refreshPanels must follow so the shown
                // panels match the new loginMode.
                activity.loginMode = !activity.loginMode
                activity.refreshPanels()
                return
            }
            else -> {
                activity.loginMode = !activity.loginMode
                activity.refreshPanels()
                return
            }
        }
    }
}
