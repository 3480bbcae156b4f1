/*
 * Describes one purchasable item for fastjson, where each @JSONField maps a snake_case JSON key to
 * a camelCase property.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

/**
 * Prices are kept as strings, and each has a matching text field. Only the two average price
 * fields are nullable; the rest are non-null.
 */
@Keep
data class BuyBean(
        @JSONField(name = "sku_id")
        val skuID: String,
        @JSONField(name = "actual_price")
        val actualPrice: String, 
        @JSONField(name = "actual_price_text")
        val actualPriceText: String, 
        @JSONField(name = "virtual_price")
        val virtualPrice: String,
        @JSONField(name = "virtual_price_text")
        val virtualPriceText: String, 
        @JSONField(name = "buy_url")
        val buyUrl: String, 
        @JSONField(name = "func_name")
        val funcName: String, 
        @JSONField(name = "average_price")
        val averagePrice: String?,
        @JSONField(name = "average_price_text")
        val averagePriceText: String?
)
