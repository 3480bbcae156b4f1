/*
 * Runs SKU and permission purchases through the account's purchase repository and turns each
 * outcome into a result code. Both entry points go through resultOf, which checks login first, so
 * a logged-out user never reaches the repository.
 */
package app.billing.sku

import account.AppConfigHolder
import app.billing.PurchaseMode
import com.ellerix.membership.api.bean.IncrementServiceBean
import com.ellerix.membership.api.bean.PermissionBean
import com.ellerix.membership.api.bean.SKUBean
import errors.UserMissingException
import kotlinx.coroutines.CancellationException
import payment.OfferTokenSelector

/** Runs a purchase and answers its result code: 0 bought, 4 the user must log in first, 1 failed. */
class PurchaseRunner {
    /**
     * Looked up on each access rather than stored in a field.
     */
    private val repository get() = AppConfigHolder.instance().membership().purchaseRepository

    suspend fun purchase(sku: SKUBean, mode: PurchaseMode): Int =
        resultOf { repository.purchaseBySku(sku, OfferTokenSelector(), null) }

    suspend fun requestPermission(permission: PermissionBean, detail: IncrementServiceBean?, mode: PermissionMode): Int =
        resultOf { repository.purchaseByPermission(permission, detail, OfferTokenSelector(), null, null) }

    private suspend fun resultOf(purchase: suspend () -> Unit): Int {
        if (!AppConfigHolder.getInstance().isLogin()) return 4
        return try {
            purchase()
            0
        } catch (e: UserMissingException) {
            4
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            1
        }
    }
}
