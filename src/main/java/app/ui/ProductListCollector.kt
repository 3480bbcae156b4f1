/*
 * Replaces the purchase list with each non-null product list, selects the first position and shows
 * that item's price.
 */
package app.ui

import com.ellerix.dback.PurchaseActivity
import com.ellerix.dback.bean.ProductBean

class ProductListCollector(
    private val activity: PurchaseActivity
) {

    suspend fun emit(list: List<ProductBean>?) {
        list?.let {
            activity.purchaseItems.clear()
            activity.purchaseItems.addAll(it)
            activity.purchaseAdapter?.setSelectedPosition(0)
            // An empty list skips the price, so the total keeps its earlier text.
            if (activity.purchaseItems.isNotEmpty()) {
                activity.binding.tvTotalPrice.text = activity.purchaseItems[0].actualPrice
            }
        }
    }
}
