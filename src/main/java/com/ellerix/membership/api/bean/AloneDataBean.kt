package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** A service the permission depends on, bought on its own. */
@Keep
data class AloneDataBean(
    @JSONField(name = "id")
    override val id: String,
    @JSONField(name = "feature_id")
    val featureID: String,
    @JSONField(name = "surplus_num")
    val surplusNum: Int,
    @JSONField(name = "total_num")
    override val totalNum: Int,
    @JSONField(name = "sku_id")
    val skuID: String,
    @JSONField(name = "buy_url")
    val buyUrl: String,
    @JSONField(name = "permissions_id")
    override val permissionsID: String?,
) : IncrementServiceBean
