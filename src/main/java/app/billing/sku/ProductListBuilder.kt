/*
 * Turns backend SKU records into display-ready products by adding store prices from the billing
 * client, falling back to the backend's own price text when store data is missing. Subscriptions
 * (automaticallySubscribe == 1) are queried in one batch, and each picks a monthly and a yearly
 * offer through selectOffer and findPricingPhase. Each one-time SKU (automaticallySubscribe == 0)
 * is queried with its "g"-prefixed twin, which supplies the strikethrough price. If any query
 * throws, the partly built list is dropped and every SKU is rebuilt from backend prices.
 */
package app.billing.sku

import account.AppConfigHolder
import com.android.billingclient.api.ProductDetails
import com.ellerix.dback.bean.ProductBean
import com.ellerix.membership.api.bean.SKUBean
import kotlin.text.Regex

class ProductListBuilder {
    private val repository = AppConfigHolder.instance().membership().purchaseRepository

    companion object {
        /**
         * 寻找是否有对应的 recurrenceMode 否则取第一个
         */
        fun findPricingPhase(offer: ProductDetails.SubscriptionOfferDetails, recurrenceMode: Int): ProductDetails.PricingPhase {
            // Returns the first phase whose recurrenceMode equals the argument, otherwise the
            // first phase; with modes [1, 2] and argument 2 it returns the second phase, with [1,
            // 3] the first, and an empty phase list makes first() throw.
            return offer.pricingPhases.pricingPhaseList.firstOrNull { it.recurrenceMode == recurrenceMode } ?: offer.pricingPhases.pricingPhaseList.first()
        }

        /**
         * Returns null when the product has no subscription offers or the offer list is empty.
         */
        fun selectOffer(details: ProductDetails, basePlanRegex: String): ProductDetails.SubscriptionOfferDetails? {
            val offerDetails = details.subscriptionOfferDetails ?: return null
            // 先尝试匹配指定的 basePlan，再取无 offerId 的默认 offer
            val specificOffer = offerDetails
                .filter {
                    if (basePlanRegex.isBlank()) return@filter true
                    // matches needs the whole basePlanId to match, so "^g\\d+$" accepts "g12" but
                    // not "12", while "\\d+$" accepts "12" but not "g12"; an invalid pattern
                    // throws PatternSyntaxException.
                    Regex(basePlanRegex).matches(it.basePlanId)
                }
                .firstOrNull { it.offerId.isNullOrBlank() }
            if (specificOffer != null) {
                return specificOffer
            }

            // No matching base plan falls back to the first offer without an offerId among all
            // offers, then to the first offer of any kind.
            return offerDetails.firstOrNull { it.offerId.isNullOrBlank() } ?: offerDetails.firstOrNull()
        }

        // 遍历所有 offer 及其价格阶段，读取的值未被使用
        fun inspectPricing(details: ProductDetails) {
            val productId = details.productId
            details.subscriptionOfferDetails?.forEach { offer ->
                val basePlanId = offer.basePlanId
                offer.pricingPhases.pricingPhaseList.forEach { phase ->
                    val priceAmountMicros = phase.priceAmountMicros
                }
            }
        }
    }

    /**
     * Must be called from a coroutine; the result lists subscriptions first, then one-time SKUs in
     * input order.
     */
    suspend fun buildProducts(skus: List<SKUBean>): List<ProductBean> {
        val result = mutableListOf<ProductBean>()

        try {
            val productWrapper = repository.paymentLauncher

            // ── 订阅（automaticallySubscribe == 1）──
            val subIds = skus.filter { it.automaticallySubscribe == 1 }.map { it.skuID }.toTypedArray()
            val subDetailsList = productWrapper.querySubscriptionProductDetails(subIds)
            for (details in subDetailsList) {
                inspectPricing(details)
                // Details with no matching SKU are skipped, and if skuIDs repeat, the first SKU
                // wins.
                val sku = skus.firstOrNull { it.skuID == details.productId } ?: continue
                val monthlyOffer = selectOffer(details, basePlanRegex = "^g\\d+$")
                val yearlyOffer = selectOffer(details, basePlanRegex = "\\d+$")

                val primaryPhase = monthlyOffer?.let { findPricingPhase(it, 2) }
                val secondPhase = yearlyOffer?.let { findPricingPhase(it, 2) ?: findPricingPhase(it, 1) }
                // The currency follows the monthly phase, not the yearly phase that supplies
                // actualPrice.
                val currencyCode = primaryPhase?.priceCurrencyCode ?: "USD"

                result.add(ProductBean(
                    licenseID = sku.licenseID ?: "",
                    name = sku.name,
                    // 删除线旧价（有 g 用 g，否则用后端 virtualPrice）
                    virtualPrice = primaryPhase?.formattedPrice ?: sku.buyList.firstOrNull()?.virtualPriceText ?: "$0",
                    // 主价格（后端 skuID 指向的 plan）
                    actualPrice = (secondPhase?.formattedPrice ?: sku.buyList.firstOrNull()?.actualPriceText ?: "$0"),
                    actualPriceValue = secondPhase?.priceAmountMicros?.let { it / 1_000_000f } ?: (sku.buyList.firstOrNull()?.actualPrice?.toFloatOrNull() ?: 0f),
                    currencyCode = currencyCode,
                    offerTokenHint = yearlyOffer?.offerToken,
                    billingProduct = sku,
                ))
            }

            // ── 一次性/终身 ──
            for (sku in skus.filter { it.automaticallySubscribe == 0 }) {
                // g 字头商品的价格作为删除线价，无 g 字头商品的价格作为主价格
                val skuList = productWrapper.queryInAppProductDetails(arrayOf(sku.skuID, "g${sku.skuID}"))

                val strikethroughPhase = skuList.firstOrNull { it.productId == "g${sku.skuID}" }?.oneTimePurchaseOfferDetails
                val pricePhase = skuList.firstOrNull { it.productId == sku.skuID }?.oneTimePurchaseOfferDetails

                result.add(
                    ProductBean(
                        licenseID = sku.licenseID ?: "",
                        name = sku.name,
                        virtualPrice = strikethroughPhase?.formattedPrice ?: "",
                        actualPrice = pricePhase?.formattedPrice ?: sku.buyList.firstOrNull()?.actualPriceText
                            ?: "$0",
                        actualPriceValue = pricePhase?.priceAmountMicros?.div(1_000_000f) ?: sku.buyList.firstOrNull()?.actualPrice?.toFloatOrNull() ?: 0f,
                        currencyCode = pricePhase?.priceCurrencyCode ?: "USD",
                        offerTokenHint = null,
                        billingProduct = sku,
                    )
                )
            }
        } catch (e: Exception) {
            // 查询失败时全部使用后端价格
            result.clear()
            // Unlike the normal path, this maps every SKU whatever its automaticallySubscribe
            // value, using the first buyList entry's texts.
            result.addAll(skus.map { sku ->
                ProductBean(
                    licenseID = sku.licenseID ?: "",
                    name = sku.name,
                    virtualPrice = sku.buyList.firstOrNull()?.virtualPriceText ?: "$0",
                    actualPrice = sku.buyList.firstOrNull()?.actualPriceText ?: "$0",
                    actualPriceValue = sku.buyList.firstOrNull()?.actualPrice?.toFloatOrNull() ?: 0f,
                    currencyCode = "USD",
                    offerTokenHint = null,
                    billingProduct = sku,
                )
            })
        }

        return result
    }
}
