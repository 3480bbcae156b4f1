package app.ui

import com.ellerix.dback.LoginOrSignActivity

/**
 * true shows the activity's loading dialog (spacing) and false hides it.
 */
fun toggleLoading(activity: LoginOrSignActivity, isShowLoading: Boolean) {
    if (isShowLoading) {
        activity.spacing.show(activity)
    } else {
        activity.spacing.hide(activity)
    }
}
