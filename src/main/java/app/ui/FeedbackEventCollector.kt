package app.ui

import com.ellerix.dback.FeedbackActivity
import kotlinx.coroutines.flow.collectLatest

class FeedbackEventCollector(private val activity: FeedbackActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.lazyViewModel.value
        // Each call pairs progress.flow with a new FeedbackVisibilityUpdater for this activity.
        viewModel.progress.flow.collectLatest(FeedbackVisibilityUpdater(activity))
    }
}
