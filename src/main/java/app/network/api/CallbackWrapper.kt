package app.network.api

import androidx.emoji2.text.m_2
import androidx.fragment.app.v_2
import f8.HtmlCompat
import java.util.concurrent.CompletableFuture
import app.coroutine.p_2
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import u7.CoroutineUtils

/**
 * Callback with five modes chosen by kind: 0 and 1 pass a checked response to a callback, 2 and 3
 * complete a future, and any other kind hands the work to an executor.
 */
class CallbackWrapper(
    private val delegate: Any,
    private val call: Any,
    private val kind: Int
) : Callback<Any?> {

    /**
     * Same wrapper with the arguments in kind, call, delegate order, as CallAdapterImpl passes
     * them.
     */
    constructor(kind: Int, call: Any, delegate: Any) : this(delegate, call, kind)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            // AI 接口验证
            0 -> {
                try {
                    // Kind 0 never reaches the delegate's onFailure. A failed check becomes a
                    // successful response that carries the error.
                    val validatedResponse = DelegatingCall.validateAIResponse(this.call as DelegatingCall, response, call)
                    (delegate as Callback<Any?>).onResponse(this.call, validatedResponse)
                } catch (e: Exception) {
                    (delegate as Callback<Any?>).onResponse(this.call as DelegatingCall, Response.success<Any?>(CoroutineUtils.errorOf(e)))
                }
            }

            // JSONObject 解析错误处理
            1 -> {
                try {
                    // Kind 1 reports a parse failure as a successful response holding an empty
                    // JSONObject, so callers never receive an exception.
                    val parsed = DelegatingCall.parseJsonResponse(this.call as DelegatingCall, response, call)
                    (delegate as Callback<Any?>).onResponse(this.call, parsed)
                } catch (e: Exception) {
                    (delegate as Callback<Any?>).onResponse(this.call as DelegatingCall, Response.success<Any?>(JSONObject()))
                }
            }

            // 用响应体完成 future
            2 -> {
                // Only a 2xx status completes the future with the body. The return keeps the
                // future from being completed twice.
                if (response.raw().isSuccessful) {
                    HtmlCompat.complete(delegate as CompletableFuture<Any?>, response.body())
                    return
                }

                HtmlCompat.completeWith(delegate as CompletableFuture<Any?>, v_2(response))
            }

            // 用整个响应完成 future
            3 -> {
                // Kind 3 completes with the whole Response whatever its status, so the caller must
                // check the code.
                HtmlCompat.complete(delegate as CompletableFuture<Any?>, response)
            }

            // 在回调执行器上分发
            else -> {
                // The delegate is not called here. The response goes to the executor c of
                // this.call, which decides where the callback runs.
                val executor = (this.call as p_2<*>).c
                executor.execute(
                    m_2(this, delegate as Callback<Any?>, response, 3)
                )
            }
        }
    }

    /**
     * Failures follow the same split as onResponse. Kinds 0 and 1 report success with an error or
     * empty body, and kinds 2 and 3 fail the future.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        when (kind) {
            0 -> {
                (delegate as Callback<Any?>).onResponse(this.call as DelegatingCall, Response.success<Any?>(CoroutineUtils.errorOf(throwable)))
            }
            1 -> {
                (delegate as Callback<Any?>).onResponse(this.call as DelegatingCall, Response.success<Any?>(JSONObject()))
            }
            2 -> {
                HtmlCompat.completeExceptionally(delegate as CompletableFuture<Any?>, throwable)
            }
            3 -> {
                HtmlCompat.completeExceptionally(delegate as CompletableFuture<Any?>, throwable)
            }
            else -> {
                val executor = (this.call as p_2<*>).c
                executor.execute(
                    m_2(this, delegate as Callback<Any?>, throwable, 4)
                )
            }
        }
    }
}
