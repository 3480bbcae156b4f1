/*
 * Sends each loading flag from stateHolder to PurchaseStateCollector; a newer flag cancels
 * unfinished handling.
 */
package app.ui

import kotlinx.coroutines.flow.collectLatest
import com.ellerix.dback.PurchaseActivity

class PurchaseStateFlowStarter(
    private val activity: PurchaseActivity
) {

    suspend fun emit() {
        activity.viewModel.stateHolder.flow.collectLatest(PurchaseStateCollector(activity)::emit)
    }
}
