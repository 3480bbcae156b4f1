/*
 * Sends feedback text, with optional files, through the shared client's batch uploader and reports
 * how it went. Code 1 sets resultState, while a server message or a network error becomes text on
 * the notifier's message flow. The loading state is shown before the request and hidden after it,
 * whatever the outcome.
 */
package contacts

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import holder.AppHolder
import com.ellerix.dback.R
import account.AppConfigHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tracking.MessageNotifier
import uistate.LoadingState

class FeedbackViewModel : ViewModel() {

    //-------------------------------------------------------------------------
    // State
    //-------------------------------------------------------------------------

    val notifier = MessageNotifier()

    val progress = LoadingState()

    /**
     * Stays null until a submit returns code 1, then holds true; failures never set it to false.
     */
    val resultState = MutableStateFlow<Boolean?>(null)
    val resultStateFlow = resultState.asStateFlow()

    fun postMessage(message: String?) {
        progress.show(message)
    }

    //-------------------------------------------------------------------------
    // functions
    //-------------------------------------------------------------------------

    suspend fun sendFeedback(email: String, content: String, files: List<String>?, appName: String) {
        postMessage(null)

        try {
            val response = AppConfigHolder.instance().client().batchUploader
                .submitBatch(email, "feedback", content, files, appName, "feedback")

            when (response.code) {
                1 -> {
                    resultState.emit(true)
                }
                else -> {
                    if (!TextUtils.isEmpty(response.msg)) {
                        val str = response.msg.toString()
                        // Launched in the notifier's own scope, so sendFeedback goes on to hide
                        // the loading state without waiting for a collector.
                        notifier.scope.launch { notifier.messageFlow.emit(str) }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the upload call maps to this same network error text.
            val str = AppHolder.application!!.getString(R.string.error_network)
            notifier.scope.launch { notifier.messageFlow.emit(str) }
        }

        progress.hide()
    }

}
