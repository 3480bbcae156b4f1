package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * @param permissionStatus 权益是否有效，true 有效，false 无效
 * @param subscribeStatus 是否处于订阅状态
 */
@Keep
data class PermissionStatus(
    @JSONField(name = "permission_status")
    val permissionStatus: Boolean,
    @JSONField(name = "subscribe_status")
    val subscribeStatus: Boolean,
)
