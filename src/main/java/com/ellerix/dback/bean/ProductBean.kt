package com.ellerix.dback.bean

import com.ellerix.membership.api.bean.SKUBean

/**
 * Prices are kept as display strings; only actualPriceAmount is numeric, and it may be null.
 */
data class ProductBean(
    val licenseID: String,
    val licenseName: String,
    val virtualPrice: String,
    val actualPrice: String,
    val actualPriceAmount: Float?,
    val currencyCode: String,
    val offerToken: String?,
    val skuBean: SKUBean,
)
