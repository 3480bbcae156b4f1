package app.ui

import com.ellerix.dback.ForgetPswActivity

class ForgetPswStateCollector(
    private val activity: ForgetPswActivity
) {

    suspend fun emit(it: Boolean) {
        // True shows requestHelper and false dismisses it, and both calls take the activity.
        if (it) {
            activity.requestHelper.show(activity)
        } else {
            activity.requestHelper.dismiss(activity)
        }
    }
}
