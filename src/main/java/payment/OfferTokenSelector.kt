package payment

import com.android.billingclient.api.ProductDetails

/** Picks the subscription offer to buy: the base plan (an offer with no offer id), else the first offer. */
class OfferTokenSelector : (List<*>?) -> String? {
    override fun invoke(offers: List<*>?): String? {
        val all = offers?.filterIsInstance<ProductDetails.SubscriptionOfferDetails>() ?: return null
        return (all.firstOrNull { it.offerId.isNullOrBlank() } ?: all.firstOrNull())?.offerToken
    }
}
