package app.ui

import com.bumptech.glide.c_2
import com.ellerix.dback.PurchaseActivity

class PurchaseStateFlowStarter(
    private val activity: PurchaseActivity
) {

    suspend fun emit() {
        // Each call builds a new PurchaseStateCollector bound to this activity.
        c_2.l(activity.viewModel.stateHolder.flow, PurchaseStateCollector(activity)::emit)
    }
}
