/*
 * Holds one permission entry parsed from JSON and names the code values that its pay channel and
 * composite status fields carry.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * The fields are declared non-null, while MemberBean declares the whole object nullable and checks
 * it before reading status.
 */
@Keep
data class MemberPermissionBean(
    @JSONField(name = "permission_id")
    val permissionId: String,
    @JSONField(name = "buy_url")
    val buyUrl: String,
    @JSONField(name = "pay_channel")
    val payChannel: String,
    @JSONField(name = "permission_composite_status")
    val status: Int,
    @JSONField(name = "failure_time")
    val failureTime: String,
    @JSONField(name = "failure_time_text")
    val failureTimeText: String,
) {
    /**
     * Status value 4 has no name here, and each status check in MemberBean compares against
     * exactly one of these five constants.
     */
    companion object {
        /**
         * Channel codes are strings to match the type of payChannel, so comparisons use string
         * equality rather than numbers.
         */
        const val PAY_CHANNEL_GOOGLE = "18"
        const val PAY_CHANNEL_APPLE = "19"

        /**
         * 永久权限
         */
        const val STATUS_PERMANENT = 1

        /**
         * 订阅权限
         */
        const val STATUS_AUTO = 2

        /**
         * 体验版权限。
         */
        const val STATUS_VIP = 3

        /**
         * 优惠劵权限
         */
        const val STATUS_COUPON = 5

        /**
         * 有效期已经结束
         */
        const val STATUS_EXPIRED = 6
    }
}
