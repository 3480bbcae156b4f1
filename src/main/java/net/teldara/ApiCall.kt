/*
 * Wraps a Retrofit call so that asynchronous results pass through ApiCallback, while the other
 * operations go straight to the wrapped call.
 */
package net.teldara

import app.util2.ResourceHelper
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback

/**
 * Call wrapper that delivers its results through [ApiCallback]
 */
internal class ApiCall constructor(private val proxy: Call<Any>, val scope: ResourceHelper): Call<Any> by proxy {

    override fun request(): Request {
        return proxy.request()
    }

    override fun enqueue(callback: Callback<Any>) {
        // ApiCallback gets this wrapper so it can reach scope and report results against it.
        proxy.enqueue(ApiCallback(callback, this))
    }

    override fun isCanceled(): Boolean {
        return proxy.isCanceled()
    }

    override fun cancel() {
        proxy.cancel()
    }

    override fun clone(): Call<Any> {
        return ApiCall(proxy.clone(), scope)
    }
}
