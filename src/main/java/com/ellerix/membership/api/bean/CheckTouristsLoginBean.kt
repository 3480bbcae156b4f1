/*
 * Holds token, software login code and email as non-null strings.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class CheckTouristsLoginBean(
        val token:String,
        val software_login_code:String,
        val email:String
)
