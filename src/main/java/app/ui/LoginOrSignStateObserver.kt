/*
 * Hands each view-model message to LoginStateCollector; collectLatest cancels unfinished handling
 * when a newer message arrives.
 */
package app.ui

import com.ellerix.dback.LoginOrSignActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun observeLoginState(activity: LoginOrSignActivity) {
    activity.viewModel.messages.collectLatest(LoginStateCollector(activity)::handle)
}
