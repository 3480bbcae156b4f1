package com.ellerix.membership.api.bean

import androidx.annotation.Keep

/**
 * 兑换码信息
 * @param product_name 产品名称
 * @param is_consistency 是否一致
 */
@Keep
data class RedemptionCodeBean(val product_name: String,val is_consistency: String)
