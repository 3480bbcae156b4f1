package app.network.api

import com.ellerix.dback.bean.RawResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RawResponseCallback(
    private val delegate: Callback<Any?>,
    private val adapter: ProxyCall
) : Callback<Any?> {

    /**
     * Every outcome reaches the delegate through onResponse with ProxyCall as the call. The
     * delegate's onFailure is never used.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        try {
            var third = response
            val raw = third.body() as RawResponse<*>?
            third = if (raw == null) {
                Response.success<Any?>(
                    RawResponse.error(IllegalStateException("body is empty!"), third.raw().code)
                )
            } else {
                raw.onResponse(third)
                third
            }

            delegate.onResponse(adapter, third)
        } catch (e: Exception) {
            delegate.onResponse(adapter, Response.success<Any?>(RawResponse.error(e)))
        }
    }

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        delegate.onResponse(adapter, Response.success<Any?>(RawResponse.error(throwable)))
    }
}
