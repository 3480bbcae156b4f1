/*
 * Shows each stateHolder message as a toast; a newer message cancels any unfinished toast call.
 */
package app.ui

import kotlinx.coroutines.flow.collectLatest
import com.ellerix.dback.ForgetPswActivity

class ForgetPswMessageCollector(
    private val activity: ForgetPswActivity
) {

    suspend fun emit() {
        activity.viewModel.stateHolder.messageFlow.collectLatest(
            ToastMessageCollector()::emit
        )
    }
}
