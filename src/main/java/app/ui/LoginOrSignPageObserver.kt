package app.ui

import com.ellerix.dback.LoginOrSignActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Passes each panel.enabled value to toggleLayout until the collecting scope is cancelled.
 */
suspend fun observePageState(activity: LoginOrSignActivity) {
    activity.validator.loadingState.flow.collectLatest {
        toggleLayout(activity, it)
    }
}
