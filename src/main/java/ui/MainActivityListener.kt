package ui

import android.app.Activity
import com.ellerix.dback.R
import membership.service.LoginStatus
import toast.ToastHelper

/** Held by AccountManager while the home screen lives: tells the user the server ended the session. */
class MainActivityListener(val activity: Activity) {
    fun onLoginStatus(status: LoginStatus) {
        ToastHelper.show(activity.getString(R.string.account_login_other_device_tip))
    }
}
