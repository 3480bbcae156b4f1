package app.ui

import account.AccountManager
import ui.MainActivityListener
import com.ellerix.dback.MainActivity

class MainActivityListenerSetter(
    private val activity: MainActivity
) {

    suspend fun emit() {
        // This replaces whatever listener AccountManager.instance() held with a listener for this
        // activity.
        AccountManager.instance().apply {
            listener = MainActivityListener(activity)
        }
    }
}
