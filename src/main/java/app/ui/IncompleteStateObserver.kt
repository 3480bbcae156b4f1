package app.ui

import com.ellerix.dback.IncompleteActivity
import kotlinx.coroutines.flow.collectLatest

class IncompleteStateObserver(private val activity: IncompleteActivity) {
    suspend operator fun invoke() {
        val viewModel = this.activity.viewModel
        // Each call pairs progress.flow with a new IncompleteToggleHandler bound to this same
        // activity.
        viewModel.progress.flow.collectLatest(IncompleteToggleHandler(activity))
    }
}
