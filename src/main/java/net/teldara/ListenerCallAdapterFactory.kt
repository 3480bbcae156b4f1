/*
 * Lets the listener observe calls from any endpoint that origin can adapt.
 */
package net.teldara

import app.listener.ResponseListener
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps the adapters created by [origin] with [ListenerCallAdapter]
 */
class ListenerCallAdapterFactory(private val origin: CallAdapter.Factory, private val listener: ResponseListener) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val adapter = origin.get(returnType, annotations, retrofit)
        // When origin returns null, so does this factory, letting Retrofit try its next factory
        // for that return type.
        if(adapter != null) {
            return ListenerCallAdapter(adapter, listener)
        }
        return null
    }
}
