/*
 * Maps a member record from JSON onto a data class using fastjson field names, and works out
 * membership state from the nested permission object. isVip is the gate. Each status query calls
 * it first, then compares the permission's composite status with one MemberPermissionBean
 * constant. A null permission or an empty permission id therefore makes every status query return
 * false.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * fastjson版本。
 */
@Keep
data class MemberBean(
    @JSONField(name = "id")
    val id: String,
    @JSONField(name = "email")
    val email: String,
    @JSONField(name = "notice_email")
    val noticeEmail: String?,
    @JSONField(name = "last_name")
    val lastName: String,
    @JSONField(name = "first_name")
    val firstName: String,
    @JSONField(name = "vip_type")
    val vipType: Int,
    @JSONField(name = "vip_type_of_product")
    val vipTypeOfProduct: Int,
    @JSONField(name = "permission")
    val permission: MemberPermissionBean?,

    // Profile Info Start
    @JSONField(name = "address")
    val address: String?,
    @JSONField(name = "gender_value")
    val gender: String?,
    @JSONField(name = "gender")
    val genderCode: String?,
    @JSONField(name = "birthday_value")
    val birthday: String?,
    @JSONField(name = "country_value")
    val country: String?,
    @JSONField(name = "country_code")
    val countryCode: String?,
    @JSONField(name = "modified_notice_email")
    val modifiedNoticeEmail: Int?,
    @JSONField(name = "email_verification")
    val emailVerification: String?,
    @JSONField(name = "google_account")
    val googleAccount: String?,
    @JSONField(name = "facebook_account")
    val facebookAccount: String?,
    @JSONField(name = "head_photo")
    val headPhoto: String?,
    // Profile Info End

    @JSONField(name = "member_code")
    val memberCode: String?
) {
    /**
     * No method here reads vipType or vipTypeOfProduct, so the membership checks below go by
     * permission and not by these values.
     */
    companion object {
        /**
         * 普通用户
         */
        const val VIP_TYPE_NORMAL = 1

        /**
         * 会员用户
         */
        const val VIP_TYPE_MEMBER = 2
    }

    /**
     * 有权限ID即视为会员。
     */
    fun isVip(): Boolean {
        // Trace: a null permission makes the safe call yield null, isNullOrEmpty gives true, and
        // the result is false. A permissionId of "" also gives false, while "p1" gives true.
        return !permission?.permissionId.isNullOrEmpty()
    }

    /**
     * 当前权限是永久权限（status=1）
     */
    fun isPermanentPermission(): Boolean {
        // Example: permissionId "p1" with status 1 gives true, but status 1 with permissionId ""
        // gives false because isVip fails first.
        return isVip() && permission?.status == MemberPermissionBean.STATUS_PERMANENT
    }

    /**
     * 当前是订阅权限（status=2）
     */
    fun isSubscriptionPermission(): Boolean {
        // Once isVip returns true, permission cannot be null, so the safe call here only satisfies
        // the nullable type.
        return isVip() && permission?.status == MemberPermissionBean.STATUS_AUTO
    }

    /**
     * 当前权限是优惠劵权限（status=5）
     */
    fun isExperiencePermission(): Boolean {
        // This compares against STATUS_COUPON (5), so a status of 3 or 6 returns false here.
        return isVip() && permission?.status == MemberPermissionBean.STATUS_COUPON
    }

    /**
     * 当前权限是体验账号权限（status=3）
     */
    fun isAgingPermission(): Boolean {
        // Each status check tests a different constant, so at most one of the five can be true for
        // the same member.
        return isVip() && permission?.status == MemberPermissionBean.STATUS_VIP
    }

    /**
     * 当前权限是过期权限（status=6）
     */
    fun isExpiredPermission(): Boolean {
        // An expired entry still needs a non-empty permission id, or this returns false.
        return isVip() && permission?.status == MemberPermissionBean.STATUS_EXPIRED
    }
}
