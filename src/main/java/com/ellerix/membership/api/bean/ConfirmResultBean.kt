package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/** The state of a confirmed order: 0 pending, 1 paid. */
@Keep
data class ConfirmResultBean(
    @JSONField(name = "status")
    val status: Int,
) : Serializable
