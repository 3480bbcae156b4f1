/*
 * Sends the feedback form through the activity's view model with the email and question text, the
 * app name and a list of image paths. That list holds at most one entry: the file saved from
 * imageUri on the IO dispatcher.
 */
package app.ui

import com.ellerix.dback.FeedbackActivity
import com.ellerix.dback.R
import com.ellerix.dback.databinding.ActivityFeedbackBinding
import launcher.CoroutineLauncher
import track.report.SaveImageToFile
import java.io.FileNotFoundException

class FeedbackSubmitter(
    private val activity: FeedbackActivity,
    private val binding: ActivityFeedbackBinding
) {
    suspend fun submit() {
            val imagePaths = arrayListOf<String>()
            activity.imageUri?.let { uri ->
                try {
                    val imgFile = activity.contentResolver.openInputStream(uri)?.let {
                        CoroutineLauncher.runOn(kotlinx.coroutines.Dispatchers.IO, { SaveImageToFile(it).invokeSuspend() })
                    }
                    imgFile?.let { imagePaths.add(it.absolutePath) }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
            activity.lazyViewModel.value.sendFeedback(
                binding.etEmail.text.toString(),
                binding.etQuestion.text.toString(),
                imagePaths,
                activity.getString(R.string.app_name)
            )
    }
}
