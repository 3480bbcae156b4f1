package app.ui

import com.ellerix.dback.LoginOrSignActivity

/**
 * true shows the activity's loading dialog and false hides it.
 */
fun toggleLoading(activity: LoginOrSignActivity, isShowLoading: Boolean) {
    if (isShowLoading) {
        activity.loadingDialog.show(activity)
    } else {
        activity.loadingDialog.hide(activity)
    }
}
