package app.ui

import com.ellerix.dback.IncompleteActivity
import kotlinx.coroutines.flow.collectLatest

class IncompleteStateObserver(private val activity: IncompleteActivity) {
    suspend operator fun invoke() {
        val viewModel = this.activity.viewModel
        // Each call pairs messages.flow with a new IncompleteToggleHandler bound to this same
        // activity.
        viewModel.messages.flow.collectLatest(IncompleteToggleHandler(activity))
    }
}
