/*
 * Turns a Throwable into an API error value instead of rethrowing it. ApiHttpException maps to one
 * code and any other throwable to another, and the original is kept in originThrowable. The
 * instance method delegates to the extension and is named apiErrorOf for Java callers.
 */
package app.util2

import com.meltevel.android.httpclient.adapter.API

import net.teldara.ApiHttpException

@Suppress("UNCHECKED_CAST")
class ResourceHelper() {

    companion object {
        @JvmStatic
        fun Throwable.toApiError(): API<Any> {

            return when (this) {

                is ApiHttpException -> API<Any>(-291, null)
                    .also { it.originThrowable = this }

                else -> API<Any>(-4660, null)
                    .also { it.originThrowable = this }
            }
        }

    }

    /** The API error a failed call of [ApiCall] delivers instead of throwing. */
    @JvmName("apiErrorOf")
    fun toApiError(e: Throwable): API<Any> = e.toApiError()
}
