package app.network.api

import java.lang.reflect.Type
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
     * Kinds 0 to 2 return a wrapped Call. CallAdapterFactory makes no other kind (the future
     * kinds stay in AdapterResidue.kt, out of the build).
     */
    override fun adapt(call: Call<Any?>): Any? = when (kind) {
        0, 1, 2 -> wrapCall(call)
        else -> wrapCall(call)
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

}
