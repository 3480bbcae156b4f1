/*
 * Holds an account, a notice email and a bound-provider flag, plus integer status constants in the
 * companion.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class CheckEmailRegisterBean(
        val account: String,
        val notice_email: String,
        val has_bind_provider: Boolean
){
        companion object{
                /**
                 * Codes 1 to 3 stay private to this class, while the public SHOW_MESSAGE values
                 * are 0 and -1.
                 */
                private val EMAIL_REGISTER_UN_BIND = 1
                private val EMAIL_REGISTER_BIND = 2
                private val EMAIL_UN_REGISTER = 3

                /**提示*/
                val SHOW_MESSAGE = 0
                /**无法连接网络*/
                val SHOW_MESSAGE_NETWORK_ERROR = -1
        }
}
