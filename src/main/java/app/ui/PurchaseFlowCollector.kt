package app.ui

import com.bumptech.glide.c_2
import com.ellerix.dback.PurchaseActivity

class PurchaseFlowCollector(
    private val activity: PurchaseActivity
) {

    suspend fun emit() {
        // Each call builds a new ProductListCollector bound to this activity.
        c_2.l(activity.viewModel.purchaseFlow, ProductListCollector(activity)::emit)
    }
}
