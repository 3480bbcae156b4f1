package app.ui

import app.billing.PurchaseMode
import app.ui2.Dispatcher
import toast.ToastHelper
import com.ellerix.dback.PayResultActivity
import com.ellerix.dback.PurchaseActivity
import com.ellerix.dback.R
import com.ellerix.dback.bean.ProductBean

/**
 * Suspend extension that runs the billing purchase flow for the product
 * currently selected by the user.
 */
internal suspend fun PurchaseActivity.purchaseFlow() {
    // The progress dialog stays up for the whole purchase call and is dismissed only after the
    // result has been reported.
    loadingDialog.show(this)
    // selectedIndex must be a valid index into purchaseItems, and that item must be a ProductBean.
    val resp = purchaseRunner.value.purchase(
        (purchaseItems[selectedIndex] as ProductBean).billingProduct, PurchaseMode.Either
    )
    // 0 means success, 4 sends the user to the login screen, anything else failed
    when (resp) {
        0 -> {
            ToastHelper.show(R.string.purchase_success)
            startActivity(android.content.Intent(this, PayResultActivity::class.java))
        }

        4 -> {
            Dispatcher.openLogin(this, 10001)
        }

        else -> {
            ToastHelper.show(R.string.purchase_failed)
        }
    }
    loadingDialog.dismiss(this)
}
