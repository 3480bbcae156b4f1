/*
 * Holds one purchasable SKU read by fastjson, each JSONField mapping a snake_case JSON key to a
 * property, while @Keep protects it from shrinking. Only allChildSku, licenseID and license are
 * nullable; every other field is non-null.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * sku相关
 */
@Keep
data class SKUBean(
    @JSONField(name = "sku_id")
    val skuID: String,
    @JSONField(name = "name")
    val name: String,
    @JSONField(name = "content")
    val content: String,
    @JSONField(name = "feature_id")
    val featureID: String,
    @JSONField(name = "product_name")
    val productName: String,
    @JSONField(name = "automatically_subscribe")
    val automaticallySubscribe: Int,
    @JSONField(name = "buy_url")
    val buyUrl: String,
    @JSONField(name = "is_hot")
    val isHot: Int,
    @JSONField(name = "buy_list")
    val buyList: List<BuyBean>,
    @JSONField(name = "all_child_sku")
    val allChildSku: List<ChildSKUBean>?,
    @JSONField(name = "license_id")
    val licenseID: String?,
    @JSONField(name = "license")
    val license: String?
) {
    /**
     * automaticallySubscribe is a plain Int, so it is compared against these codes: 0 not
     * recommended, 1 available, 2 cancelled.
     */
    companion object {
        //是否自动续订显示 sku续订状态 0 不推荐自动续订 1 可自动续订 2 取消自动续订
        const val AUTOMATICALLY_SUBSCRIBE_INACTIVE = 0

        //自动续订可用
        const val AUTOMATICALLY_SUBSCRIBE_ACTIVE = 1

        //自动续订已取消
        const val AUTOMATICALLY_SUBSCRIBE_CANCEL = 2
    }
}
