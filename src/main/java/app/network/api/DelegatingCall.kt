/*
 * Forwards every Call method to the inner call, except that enqueue puts a CallbackWrapper in
 * front of the caller's callback. Kind 0 maps to wrapper kind 0, and every other kind maps to 1,
 * both in enqueue and in clone. CallbackWrapper applies the static helpers below to each
 * asynchronous result.
 */
package app.network.api

import com.ellerix.dback.bean.AIResponse
import java.io.IOException
import okhttp3.Request
import okio.Timeout
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.CoroutineUtils

/**
 * Wrapper call that checks the response before it reaches the callback: [kind] 0 handles
 * AIResponse bodies, any other kind handles JSONObject bodies.
 */
class DelegatingCall(
    private val delegate: Call<Any?>,
    private val kind: Int
) : Call<Any?> {

    /**
     * Both branches are the same, so kind does not change request, isExecuted or cancel.
     */
    override fun request(): Request = when (kind) {
        0, 1 -> delegate.request()
        else -> delegate.request()
    }

    override fun enqueue(callback: Callback<Any?>) {
        when (kind) {
            0 -> delegate.enqueue(CallbackWrapper(callback, this, 0))
            else -> delegate.enqueue(CallbackWrapper(callback, this, 1))
        }
    }

    override fun isExecuted(): Boolean = when (kind) {
        0, 1 -> delegate.isExecuted()
        else -> delegate.isExecuted()
    }

    override fun cancel() {
        when (kind) {
            0, 1 -> delegate.cancel()
            else -> delegate.cancel()
        }
    }

    /**
     * The clone keeps the wrapper, so a retried call still goes through the checks.
     */
    override fun clone(): Call<Any?> = when (kind) {
        0 -> DelegatingCall(delegate.clone(), 0)
        else -> DelegatingCall(delegate.clone(), 1)
    }

    /**
     * Synchronous execute returns the inner response unchanged; only enqueue applies the helpers.
     */
    override fun execute(): Response<Any?> = delegate.execute()

    override fun isCanceled(): Boolean = delegate.isCanceled()

    override fun timeout(): Timeout = delegate.timeout()

    companion object {
        @JvmStatic
        fun validateAIResponse(wrapper: DelegatingCall, result: Response<Any?>, call: Call<Any?>): Response<Any?> {
            // The body is also null for any non-2xx response, because Retrofit keeps that content
            // in errorBody. The caller then gets a success carrying an IOException that names the
            // URL.
            return if (result.body() as AIResponse? == null) {
                Response.success<Any?>(
                    CoroutineUtils.errorOf(
                        IOException("url=${call.request().url} responseBody is null")
                    )
                )
            } else {
                result
            }
        }

        @JvmStatic
        fun parseJsonResponse(wrapper: DelegatingCall, result: Response<Any?>, call: Call<Any?>): Response<Any?> {
            val body = result.body() as JSONObject?
            val error = result.errorBody()
            return when {
                body == null && error == null -> {
                    Response.success<Any?>(JSONObject())
                }

                error != null -> {
                    // Example: a 400 response whose error body is {"msg":"bad"} becomes a success
                    // holding that JSONObject. An error body that is not JSON leaves the original
                    // response, whose body is null.
                    runCatching { JSONObject(error.string()) }
                        .getOrNull()
                        ?.let { Response.success<Any?>(it) }
                        ?: result
                }

                else -> result
            }
        }
    }
}
