/*
 * Reacts to the feedback submission result: any non-null value shows a short "Feedback Success"
 * toast and closes the activity, while null leaves the screen untouched.
 */
package app.ui

import android.widget.Toast
import com.ellerix.dback.FeedbackActivity
import toast.ToastHelper
import toast.ToastMessage

class FeedbackResultHandler(private val activity: FeedbackActivity) : suspend (Boolean?) -> Unit {
    override suspend fun invoke(success: Boolean?) {
        if (success != null) {
            val toast = ToastMessage()
            toast.content = "Feedback Success"
            toast.duration = Toast.LENGTH_SHORT
            ToastHelper.show(toast)
            activity.finish()
        }
    }
}
