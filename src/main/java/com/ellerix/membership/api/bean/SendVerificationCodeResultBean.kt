/*
 * Carries one string read from the JSON key notice_email into noticeEmail.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class SendVerificationCodeResultBean(
    @JSONField(name = "notice_email")
    val noticeEmail: String
)
