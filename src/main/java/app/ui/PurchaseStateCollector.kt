package app.ui

import com.ellerix.dback.PurchaseActivity

class PurchaseStateCollector(
    private val activity: PurchaseActivity
) {

    suspend fun emit(it: Boolean) {
        // True shows billingHelper and false dismisses it, and both calls take the activity.
        if (it) {
            activity.billingHelper.show(activity)
        } else {
            activity.billingHelper.dismiss(activity)
        }
    }
}
