/*
 * Requests the product list through the auth repository's API, builds products from the returned
 * SKU beans and posts them to the purchase view model's flow.
 */
package contacts

import account.AppConfigHolder
import app.billing.sku.ProductListBuilder
import com.ellerix.membership.api.bean.SKUBean

/** Fetches the products (type 0x04) from the server into the purchase screen's view model. */
class ProductListFetcher(private val owner: PurchaseViewModel) {

    suspend fun fetch() {
        owner.postMessage(null)
        val config = AppConfigHolder.getInstance().client().authRepository
        val productList = config.api.fetchProducts(config.clientId, config.client.key, 0x04)
        // A non-200 code or null data ends the fetch without posting anything. Every exit path
        // hides the progress started by the message posted at the beginning.
        if (productList.code != 200) {
            owner.progress.hide()
            return
        }
        val list = productList.data as List<SKUBean>?
        if (list == null) {
            owner.progress.hide()
            return
        }
        val arrayList = ProductListBuilder().buildProducts(list)
        owner.productsFlow.value = arrayList
        owner.progress.hide()
    }

}
