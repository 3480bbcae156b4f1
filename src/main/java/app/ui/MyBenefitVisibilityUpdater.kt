/*
 * Shows or hides the benefit screen's loading dialog for each collected Boolean: true shows it and
 * false hides it.
 */
package app.ui

import com.ellerix.dback.MyBenefitActivity

class MyBenefitVisibilityUpdater(private val activity: MyBenefitActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        if (visible) {
            activity.loadingDialog.show(activity)
        } else {
            activity.loadingDialog.hide(activity)
        }
    }
}
