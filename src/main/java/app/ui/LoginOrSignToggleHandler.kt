package app.ui

import com.ellerix.dback.LoginOrSignActivity

/**
 * true shows the loading dialog and false hides it.
 */
fun toggleLayout(activity: LoginOrSignActivity, isShowLoading: Boolean) {
    if (isShowLoading) {
        activity.loadingDialog.show(activity)
    } else {
        activity.loadingDialog.hide(activity)
    }
}
