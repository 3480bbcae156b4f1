package purchase

import com.ellerix.membership.repository.ConfirmGooglePurchaseResult
import com.ellerix.membership.repository.PurchaseRepository
import errors.BillingException

/** Confirms a consumed or acknowledged Google purchase with the server; anything but paid fails the purchase. */
internal class ConfirmCallback(
    private val repository: PurchaseRepository,
    private val skuID: String,
) : suspend (String, String, Boolean) -> Unit {
    override suspend fun invoke(orderNo: String, purchaseToken: String, isSubscription: Boolean) {
        val result = repository.confirmGooglePurchase(orderNo, skuID, isSubscription, purchaseToken)
        if (result !is ConfirmGooglePurchaseResult.Success) throw BillingException("Order $orderNo not paid: $result")
    }
}
