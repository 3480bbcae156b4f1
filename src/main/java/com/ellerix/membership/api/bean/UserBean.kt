/*
 * Holds the login response mapped from snake_case JSON keys. Token is the only property that is
 * non-nullable and has no default value.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * 登录返回值
 */
@Keep
data class UserBean(
    @JSONField(name = "member_id")
    val memberID: String? = "",
    @JSONField(name = "email")
    val email: String? = "",
    @JSONField(name = "token")
    val token: String,
    @JSONField(name = "sources_brand_id")
    val sourcesBrandId: String?,
    @JSONField(name = "is_bind")
    val isBind: Int? = null
) {
    /**
     * isBind holds one of these codes, or null when it is absent.
     */
    companion object {
        //是否执行绑定; 1 未绑定  2 仅登录 3 绑定 4 绑定成功
        const val BIND_TYPE_UN_BIND = 1

        const val BIND_TYPE_LOGIN = 2

        const val BIND_TYPE_BIND = 3

        const val BIND_TYPE_BIND_SUCCESS = 4
    }
}
