package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** A product bundled in a SKU. */
@Keep
data class ChildSKUBean(
    @JSONField(name = "sku_id")
    val skuID: String? = null,
)
