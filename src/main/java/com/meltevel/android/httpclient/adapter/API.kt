/*
 * Wraps an API response in which code 200 counts as success. The if* helpers run a block on
 * success, on error or when a throwable is attached. Each helper returns the same instance, so
 * calls can be chained.
 */
package com.meltevel.android.httpclient.adapter

import androidx.annotation.Keep
import net.teldara.ApiHttpException

@Keep
class API<T>(
        val code: Int,
        val data: T?,
        val msg: String? = null,
        var originThrowable: Throwable? = null
) {
    val isSuccess: Boolean
        get() = code == 200

    inline fun ifSuccess(block: (API<T>, T?) -> Unit) = also { if (isSuccess) block(this, this.data) }

    /**
     * When msg is null, the block gets defaultMessage instead.
     */
    inline fun ifError(defaultMessage: String = "", block: (API<T>, String) -> Unit) = also {
        if (!isSuccess) {
            block(this, this.msg ?: defaultMessage)
        }
    }

    inline fun ifErrorWithBodyEmpty(block: (ApiHttpException) -> Unit) = also {
        if (originThrowable is ApiHttpException) {
            block(originThrowable as ApiHttpException)
        }
    }

    inline fun ifErrorWithThrowable(block: (Throwable) -> Unit) = also {
        val apiHttpException = originThrowable
        if (apiHttpException != null) {
            block(apiHttpException)
        }
    }

    /**
     * The return inside the inline also exits getDataOrNull itself, so code 404 with data present
     * yields null.
     */
    fun getDataOrNull(): T? = this.also { if (!isSuccess) return null }.data

    override fun toString(): String =
            "API(code=$code, data=$data, msg=$msg, originThrowable=$originThrowable)"
}
