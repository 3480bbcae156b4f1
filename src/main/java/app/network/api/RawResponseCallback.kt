/*
 * Turns each outcome of a ProxyCall's inner call into a successful Response that carries a
 * RawResponse, and reports it to the caller against the ProxyCall.
 */
package app.network.api

import com.ellerix.dback.bean.RawResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RawResponseCallback(
    private val delegate: Callback<Any?>,
    private val adapter: ProxyCall
) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        try {
            var result = response
            val raw = result.body() as RawResponse<*>?
            result = if (raw == null) {
                Response.success<Any?>(
                    RawResponse.error(IllegalStateException("body is empty!"), result.raw().code)
                )
            } else {
                raw.onResponse(result)
                result
            }

            delegate.onResponse(adapter, result)
        } catch (e: Exception) {
            delegate.onResponse(adapter, Response.success<Any?>(RawResponse.error(e)))
        }
    }

    /**
     * A network failure also arrives through onResponse, as a RawResponse error.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        delegate.onResponse(adapter, Response.success<Any?>(RawResponse.error(throwable)))
    }
}
