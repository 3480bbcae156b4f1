package app.ui

import com.ellerix.dback.FeedbackActivity

class FeedbackStateObserver(private val activity: FeedbackActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.lazyViewModel.value
        // Each call builds a new FeedbackResultHandler bound to this activity, paired with
        // resultStateFlow.
        com.bumptech.glide.c_2.l(viewModel.resultStateFlow, FeedbackResultHandler(activity))
    }
}
