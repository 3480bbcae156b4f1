package http

import app.listener.ResponseListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import retrofit2.Retrofit

/**
 * One Retrofit over one OkHttpClient, with the services it has made (cached by their interface)
 * and the listeners that see every `API<T>` answer.
 */
class HttpClient internal constructor(builder: HttpClientBuilder) {
    val responseListeners: MutableList<ResponseListener> = CopyOnWriteArrayList()
    val services: MutableMap<Class<*>, Any> = ConcurrentHashMap()
    val apiCache: MutableMap<Class<*>, Any>
        get() = services
    val serviceFactory: Retrofit = builder.retrofit(this)
}
