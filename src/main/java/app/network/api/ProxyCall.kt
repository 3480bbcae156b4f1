/*
 * Wraps a Retrofit call whose body is a RawResponse. The enqueue method sends the result through
 * RawResponseCallback, which hands this ProxyCall to the caller. Every other Call method forwards
 * to the inner call.
 */
package app.network.api

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProxyCall(private val delegate: Call<Any?>) : Call<Any?> {

    override fun request(): Request = delegate.request()

    override fun enqueue(callback: Callback<Any?>) {
        delegate.enqueue(RawResponseCallback(callback, this))
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() {
        delegate.cancel()
    }

    /**
     * The clone wraps the delegate's clone, so enqueueing it also goes through RawResponseCallback.
     */
    override fun clone(): Call<Any?> = ProxyCall(delegate.clone())

    /**
     * The execute method returns the inner response without the RawResponseCallback handling.
     */
    override fun execute(): Response<Any?> = delegate.execute()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun timeout(): Timeout = delegate.timeout()
}
