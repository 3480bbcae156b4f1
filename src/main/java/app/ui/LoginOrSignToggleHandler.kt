package app.ui

import com.ellerix.dback.LoginOrSignActivity

/**
 * true shows the spacing indicator and false hides it.
 */
fun toggleLayout(activity: LoginOrSignActivity, isShowLoading: Boolean) {
    if (isShowLoading) {
        activity.spacing.show(activity)
    } else {
        activity.spacing.hide(activity)
    }
}
