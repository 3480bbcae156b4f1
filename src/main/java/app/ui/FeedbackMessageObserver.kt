/*
 * Collects the view model's notifier messages and hands each one to a MessageSuspendAction, which
 * shows it as a toast.
 */
package app.ui

import com.ellerix.dback.FeedbackActivity
import kotlinx.coroutines.flow.collectLatest

class FeedbackMessageObserver(private val activity: FeedbackActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.lazyViewModel.value
        viewModel.notifier.messageFlow.collectLatest(MessageSuspendAction())
    }
}
