/*
 * Carries one string, in a field named data.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class CheckAccountPasswordBean(
        val data:String
)
