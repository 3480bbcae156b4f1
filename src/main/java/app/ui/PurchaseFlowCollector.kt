/*
 * Passes each purchaseFlow list to one ProductListCollector; a newer list cancels an unfinished
 * update.
 */
package app.ui

import kotlinx.coroutines.flow.collectLatest
import com.ellerix.dback.PurchaseActivity

class PurchaseFlowCollector(
    private val activity: PurchaseActivity
) {

    suspend fun emit() {
        activity.viewModel.purchaseFlow.collectLatest(ProductListCollector(activity)::emit)
    }
}
