/*
 * Wraps a call so that asynchronous results go through ListenerCallback, which lets the listener
 * see each response before the caller does; other operations go to the original call.
 */
package net.teldara

import app.listener.ResponseListener
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback

class ListenerCall<T>(private val origin: Call<T>, private val listener: ResponseListener) : Call<T> by origin {
    private val delegate: Call<T> = origin
    override fun request(): Request {
        return delegate.request()
    }

    override fun enqueue(callback: Callback<T>) {
        origin.enqueue(ListenerCallback(callback, listener, this))
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled()
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun clone(): Call<T> {
        // The clone stays wrapped with the same listener.
        return ListenerCall(delegate.clone(), listener)
    }
}
