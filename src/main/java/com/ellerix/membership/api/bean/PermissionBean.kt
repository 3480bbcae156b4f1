/*
 * Describes one entitlement entry as returned in JSON, mapping each snake_case key to a camelCase
 * property through fastjson's @JSONField. Most fields are non-null; only licenseId and the three
 * related-entry lists (self, alone and exclude data) are nullable and may be absent. The status,
 * pay channel and auto-renew fields hold raw codes, and the companion object gives those codes
 * names so callers compare against constants instead of literals.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class PermissionBean(
    // 服务项Id
    @JSONField(name = "id")
    val id: String,
    @JSONField(name = "sku_id")
    val skuID: String,
    @JSONField(name = "permissions_name")
    val permissionsName: String,
    // 失效时间戳
    @JSONField(name = "failure_time")
    val failureTime: Long,
    // 失效时间文本
    @JSONField(name = "failure_time_text")
    val failureTimeText: String,
    @JSONField(name = "product_name")
    val productName: String,
    /**
     * 状态：
     * 0: `所有有权益的产品（包含免费的权益），主要用于全部产品权益页面展示`
     * 1: `付费权益`
     * 2: `不属于 0 和 1 情况（包含免费的权益）`
     */
    @JSONField(name = "status")
    val status: Int,
    // 支付渠道 18:google 19:apple
    @JSONField(name = "pay_channel")
    val payChannel: String,
    // 购买地址
    @JSONField(name = "buy_url")
    val buyUrl: String,
    // 授权ID
    @JSONField(name = "license_id")
    val licenseId: String?,
    // 按钮类型
    @JSONField(name = "button_type")
    val buttonType: String,
    // 本地化文字
    @JSONField(name = "button_text")
    val buttonText: String,
    // 自动订阅:0不展示自动续订 1.当前自动续订 2.已取消自动续订
    @JSONField(name = "automatically_subscribe")
    val automaticallySubscribe: Int,
    // 自我隶属
    @JSONField(name = "self_data")
    val selfData: List<SelfDataBean>?,
    // 被依赖
    @JSONField(name = "alone_data")
    val aloneData: List<AloneDataBean>?,
    // 相同权益互斥
    @JSONField(name = "exclude_data")
    val excludeData: List<ExcludeDataBean>?
) {
    /**
     * Status codes run 0 for all entitled products, 1 for paid and 2 for everything else. The pay
     * channel codes are Strings because payChannel is a String, so payChannel ==
     * PAY_CHANNEL_GOOGLE matches "18" only as text. Auto-renew codes run 0 for hidden, 1 for
     * active and 2 for cancelled.
     */
    companion object {
        /**
         * 权益的状态(status)：付费权益
         */
        const val STATUS_VALID: Int = 1

        /**
         * 权益的状态(status)：不属于 [PermissionBean.Companion.STATUS_VALID] 和 [PermissionBean.Companion.STATUS_ALL] 情况（包含免费的权益）
         */
        const val STATUS_INVALID: Int = 2

        /**
         * 权益的状态(status)：所有有权益的产品（包含免费的权益），主要用于全部产品权益页面展示
         */
        const val STATUS_ALL: Int = 0

        /**
         * 支付渠道(pay_channel)：google
         */
        const val PAY_CHANNEL_GOOGLE: String = "18"

        /**
         * 支付渠道(pay_channel)：apple
         */
        const val PAY_CHANNEL_APPLE: String = "19"

        /**
         * 自动续订(automatically_subscribe)：1.当前自动续订
         */
        const val AUTOMATICALLY_SUBSCRIBE_ACTIVE: Int = 1

        /**
         * 自动续订(automatically_subscribe)：2.已取消自动续订
         */
        const val AUTOMATICALLY_SUBSCRIBE_CANCEL: Int = 2

        /**
         * 自动续订(automatically_subscribe)：不展示自动续订
         */
        const val AUTOMATICALLY_SUBSCRIBE_INACTIVE: Int = 0
    }
}
