package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** A service that belongs to the permission itself. */
@Keep
data class SelfDataBean(
    @JSONField(name = "id")
    override val id: String,
    @JSONField(name = "feature_id")
    val featureID: String,
    @JSONField(name = "surplus_num")
    val surplusNum: Int,
    @JSONField(name = "total_num")
    override val totalNum: Int,
    @JSONField(name = "buy_list")
    val buyList: List<BuyBean>?,
    @JSONField(name = "permissions_id")
    override val permissionsID: String?,
) : IncrementServiceBean
