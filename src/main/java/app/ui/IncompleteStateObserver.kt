package app.ui

import com.ellerix.dback.IncompleteActivity

class IncompleteStateObserver(private val activity: IncompleteActivity) {
    suspend operator fun invoke() {
        val viewModel = this.activity.viewModel
        // Each call pairs messages.flow with a new IncompleteToggleHandler bound to this same
        // activity.
        com.bumptech.glide.c_2.l(viewModel.messages.flow, IncompleteToggleHandler(activity))
    }
}
