package app.network.api

import java.lang.reflect.Type
import app.coroutine.l_2
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Call adapter that wraps the [Call] into another [Call] (kinds 0 to 2) or into a future that is
 * completed by the call (other kinds).
 */
class CallAdapterImpl(
    private val kind: Int,
    private val type: Type
) : CallAdapter<Any?, Any?> {
    /**
     * Kinds 0 to 2 return a wrapped Call. All other kinds return an l_2 whose request is already
     * enqueued.
     */
    override fun adapt(call: Call<Any?>): Any? = when (kind) {
        0, 1, 2 -> wrapCall(call)
        3 -> adaptFuture(call)
        else -> adaptFuture(call)
    }

    override fun responseType(): Type = when (kind) {
        0, 2 -> type
        1 -> type
        else -> type
    }

    /**
     * Kind 2 (JSONObject) reuses DelegatingCall in its JSON mode 1. Kind 1 (RawResponse) gets
     * ProxyCall.
     */
    fun wrapCall(call: Call<Any?>): Call<Any?> = when (kind) {
        0 -> DelegatingCall(call, kind)
        1 -> ProxyCall(call)
        else -> DelegatingCall(call, 1)
    }

    /**
     * Kind 3 uses wrapper mode 2, which completes with the body. Other kinds use mode 3, which
     * completes with the whole Response.
     */
    fun adaptFuture(call: Call<Any?>): l_2<Any?> = when (kind) {
        3 -> l_2<Any?>(call).also { future ->
            call.enqueue(CallbackWrapper(2, this, future))
        }

        else -> l_2<Any?>(call).also { future ->
            call.enqueue(CallbackWrapper(3, this, future))
        }
    }
}
