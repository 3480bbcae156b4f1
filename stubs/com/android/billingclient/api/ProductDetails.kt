// Stand-in for Play Billing's ProductDetails (shrunk name p_2), read from the service's JSON as the library
// does: b the JSON, c the product id, d the type, f the details token, g the serialized doc id, h the
// subscription offers, a() the one-time offer.
package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONObject

typealias p_2 = ProductDetails

class ProductDetails(json: String) {
    @JvmField val b = JSONObject(json)
    @JvmField val c: String = b.optString("productId")
    @JvmField val d: String = b.optString("type")
    @JvmField val f: String = b.optString("skuDetailsToken")
    @JvmField val g: String = b.optString("serializedDocid")
    @JvmField val h: List<SubscriptionOfferDetails>? = b.optJSONArray("subscriptionOfferDetails")?.let { all ->
        List(all.length()) { SubscriptionOfferDetails(all.getJSONObject(it)) }
    }
    val oneTimePurchaseOfferDetails = b.optJSONObject("oneTimePurchaseOfferDetails")?.let { OneTimePurchaseOfferDetails(it) }
    val productId get() = c
    val subscriptionOfferDetails get() = h

    fun a() = oneTimePurchaseOfferDetails

    class OneTimePurchaseOfferDetails(o: JSONObject) {
        val formattedPrice: String = o.optString("formattedPrice")
        val priceAmountMicros = o.optLong("priceAmountMicros")
        val priceCurrencyCode: String = o.optString("priceCurrencyCode")
        @JvmField val d: String? = o.optString("offerIdToken").ifEmpty { null }
    }

    class SubscriptionOfferDetails(o: JSONObject) {
        val basePlanId: String = o.optString("basePlanId")
        val offerId: String? = o.optString("offerId").ifEmpty { null }
        val offerToken: String = o.optString("offerIdToken")
        val pricingPhases = PricingPhases(o.optJSONArray("pricingPhases") ?: JSONArray())
    }

    class PricingPhases(all: JSONArray) {
        val pricingPhaseList = List(all.length()) { PricingPhase(all.getJSONObject(it)) }
    }

    class PricingPhase(o: JSONObject) {
        val recurrenceMode = o.optInt("recurrenceMode")
        val formattedPrice: String = o.optString("formattedPrice")
        val priceAmountMicros = o.optLong("priceAmountMicros")
        val priceCurrencyCode: String = o.optString("priceCurrencyCode")
    }
}
