package com.ellerix.dback.bean

import androidx.annotation.Keep

/** The answer of an AI endpoint; a failed call carries its throwable. */
@Keep
data class AIResponse(
    val code: Int = 0,
    val msg: String? = null,
    val data: Any? = null
) {
    @Transient
    var originThrowable: Throwable? = null
}
