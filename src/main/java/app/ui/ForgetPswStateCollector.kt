package app.ui

import com.ellerix.dback.ForgetPswActivity

class ForgetPswStateCollector(
    private val activity: ForgetPswActivity
) {

    suspend fun emit(it: Boolean) {
        // True shows loadingDialog and false dismisses it, and both calls take the activity.
        if (it) {
            activity.loadingDialog.show(activity)
        } else {
            activity.loadingDialog.dismiss(activity)
        }
    }
}
