package app.ui

import com.ellerix.dback.LoginOrSignActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Passes each loading state to toggleLoading until the collecting scope is cancelled.
 */
suspend fun observeLoadingState(activity: LoginOrSignActivity) {
    activity.viewModel.loadingState.flow.collectLatest {
        toggleLoading(activity, it)
    }
}
