package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** A permission that excludes this one. */
@Keep
data class ExcludeDataBean(
    @JSONField(name = "id")
    val id: String? = null,
)
