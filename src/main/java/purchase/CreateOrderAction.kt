package purchase

import com.ellerix.membership.repository.PurchaseRepository

/** Creates the order on the server before the billing screen opens and answers its number. */
internal class CreateOrderAction(
    private val repository: PurchaseRepository,
    private val skuID: String,
    private val permissionID: String?,
    private val permissionDetailID: String?,
    private val extraTitle: String?,
    private val extraContent: String?,
    private val appId: String,
) : suspend () -> String {
    override suspend fun invoke(): String = repository.createOrder(
        skuID, permissionID ?: "", permissionDetailID ?: "", extraTitle ?: "", extraContent ?: "", appId
    )
}
