package com.ellerix.dback.bean

import com.ellerix.membership.api.bean.SKUBean

/**
 * Prices are kept as display strings; only actualPriceValue is numeric, and it may be null.
 */
data class ProductBean(
    val licenseID: String,
    val name: String,
    val virtualPrice: String,
    val actualPrice: String,
    val actualPriceValue: Float?,
    val currencyCode: String,
    val offerTokenHint: String?,
    val billingProduct: SKUBean,
)
