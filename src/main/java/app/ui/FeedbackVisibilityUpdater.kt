/*
 * Shows or hides the activity's loading dialog for each collected Boolean: true shows it and false
 * hides it.
 */
package app.ui

import com.ellerix.dback.FeedbackActivity

class FeedbackVisibilityUpdater(private val activity: FeedbackActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        if (visible) {
            activity.loadingDialog.show(activity)
        } else {
            activity.loadingDialog.hide(activity)
        }
    }
}
