package app.ui

import com.ellerix.dback.FeedbackActivity

class FeedbackEventCollector(private val activity: FeedbackActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.lazyViewModel.value
        // Each call pairs messages.flow with a new FeedbackVisibilityUpdater for this activity.
        com.bumptech.glide.c_2.l(viewModel.messages.flow, FeedbackVisibilityUpdater(activity))
    }
}
