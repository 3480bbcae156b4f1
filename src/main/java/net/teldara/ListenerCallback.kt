/*
 * Shows each received response body to the listener before forwarding it; failures are forwarded
 * without involving the listener.
 */
package net.teldara

import app.listener.ResponseListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListenerCallback<T>(
    private val delegate: Callback<T>,
    private val listener: ResponseListener,
    private val call: ListenerCall<T>,
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Anything the listener throws is swallowed, so delegate still receives the response.
        runCatching {
            listener.handleResponse(this.call.request(), response.body())
        }
        delegate.onResponse(call, response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        delegate.onFailure(call, t)
    }
}
