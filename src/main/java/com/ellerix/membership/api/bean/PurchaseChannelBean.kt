package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * 购买渠道
 * @param openInternalPurchase 是否允许三方渠道购买
 */
@Keep
data class PurchaseChannelBean(@JSONField(name = "open_internal_purchase") val openInternalPurchase: Int)
