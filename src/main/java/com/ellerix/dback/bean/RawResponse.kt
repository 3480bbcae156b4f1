/*
 * Holds a nullable payload with a status code, message and cause; error builds failed instances,
 * and onResponse copies the HTTP status in.
 */
package com.ellerix.dback.bean

import androidx.annotation.Keep
import retrofit2.Response

@Keep
data class RawResponse<T>(
    val data: T?
) {
    companion object {
        const val CODE_UNDEFINE = -1
        const val CODE_EXCEPTION = -2

        /**
         * Returns a response with null data that holds e, coded CODE_EXCEPTION (-2) unless a code
         * is given.
         */
        fun error(e: Throwable, code: Int? = null): RawResponse<*> {
            return RawResponse<Nothing>(null).let {
                it.originThrowable = e
                it.code = code ?: CODE_EXCEPTION
                return@let it
            }
        }
    }

    var message: String = ""

    /**
     * Stays CODE_UNDEFINE (-1) until onResponse or error sets it, and only this class can write
     * it.
     */
    @Volatile
    var code = CODE_UNDEFINE
        private set

    @Transient
    var originThrowable: Throwable? = null

    // Takes status code and message from the raw HTTP response
    fun onResponse(response: Response<*>) {
        code = response.code()
        message = response.message()
    }

    override fun toString(): String {
        return super.toString()
    }
}
