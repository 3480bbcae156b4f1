/*
 * Collects the view model's result state and passes each value to a FeedbackResultHandler bound to
 * this activity.
 */
package app.ui

import com.ellerix.dback.FeedbackActivity
import kotlinx.coroutines.flow.collectLatest

class FeedbackStateObserver(private val activity: FeedbackActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.lazyViewModel.value
        viewModel.resultStateFlow.collectLatest(FeedbackResultHandler(activity))
    }
}
