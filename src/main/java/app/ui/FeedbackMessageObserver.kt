package app.ui

import com.ellerix.dback.FeedbackActivity

class FeedbackMessageObserver(private val activity: FeedbackActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.lazyViewModel.value
        // Each call pairs notifier.messageFlow with a new MessageSuspendAction.
        com.bumptech.glide.c_2.l(viewModel.notifier.messageFlow, MessageSuspendAction())
    }
}
