/*
 * Stands between a DelegatingCall's inner Retrofit call and the caller's callback. Each result
 * goes through one of DelegatingCall's static helpers before the caller sees it, and the caller is
 * handed the DelegatingCall, not the inner call. Exceptions and network failures are turned into
 * successful responses, so this class never calls the caller's onFailure. Kinds other than 0 and 1
 * reach neither callback method.
 */
package app.network.api

import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.CoroutineUtils

class CallbackWrapper(
    private val delegate: Any,
    private val call: Any,
    private val kind: Int
) : Callback<Any?> {

    /**
     * This builds the same object with the arguments in another order. DelegatingCall uses the
     * primary order: callback, wrapper, kind.
     */
    constructor(kind: Int, call: Any, delegate: Any) : this(delegate, call, kind)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            // AI 接口验证
            0 -> {
                try {
                    // If the body is not an AIResponse, the cast inside the helper throws, and the
                    // catch below handles it like any other exception.
                    val validatedResponse = DelegatingCall.validateAIResponse(this.call as DelegatingCall, response, call)
                    (delegate as Callback<Any?>).onResponse(this.call as DelegatingCall, validatedResponse)
                } catch (e: Exception) {
                    (delegate as Callback<Any?>).onResponse(this.call as DelegatingCall, Response.success<Any?>(CoroutineUtils.errorOf(e)))
                }
            }

            // JSONObject 解析错误处理
            1 -> {
                try {
                    val parsed = DelegatingCall.parseJsonResponse(this.call as DelegatingCall, response, call)
                    (delegate as Callback<Any?>).onResponse(this.call as DelegatingCall, parsed)
                } catch (e: Exception) {
                    (delegate as Callback<Any?>).onResponse(this.call as DelegatingCall, Response.success<Any?>(JSONObject()))
                }
            }

        }
    }

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        when (kind) {
            0 -> {
                (delegate as Callback<Any?>).onResponse(this.call as DelegatingCall, Response.success<Any?>(CoroutineUtils.errorOf(throwable)))
            }
            1 -> {
                (delegate as Callback<Any?>).onResponse(this.call as DelegatingCall, Response.success<Any?>(JSONObject()))
            }
        }
    }
}
