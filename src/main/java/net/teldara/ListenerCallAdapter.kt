/*
 * Decorates another adapter: each call is wrapped in ListenerCall before the inner adapter adapts
 * it, and the response type is passed through unchanged.
 */
package net.teldara

import app.listener.ResponseListener
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ListenerCallAdapter<R, T>(
    private val origin: CallAdapter<R, T>,
    private val listener: ResponseListener
) : CallAdapter<R, T> {

    override fun adapt(call: Call<R>): T {
        return origin.adapt(ListenerCall(call, listener))
    }

    override fun responseType(): Type {
        return origin.responseType()
    }
}
