package http

import app.membership.client.ApiErrorHandler
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import net.teldara.ApiCallAdapterFactory
import net.teldara.ListenerCallAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds an [HttpClient]. Every client answers `API<T>` methods through [ApiCallAdapterFactory],
 * wrapped so that the client's response listeners see each answer, and decodes bodies with
 * fastjson after any converter added here.
 */
class HttpClientBuilder {
    val interceptors: MutableList<Interceptor> = mutableListOf()
    var enableLog: Boolean = false
    var baseUrl: String = ""
    private var httpFactory: OkHttpClient.Builder.() -> Unit = {}
    private val callAdapterFactories = mutableListOf<CallAdapter.Factory>()
    private val converterFactories = mutableListOf<Converter.Factory>()

    fun setDebug(debug: Boolean) = apply { enableLog = debug }
    fun setBaseUrl(url: String) = apply { baseUrl = url }
    fun setHttpFactory(factory: OkHttpClient.Builder.() -> Unit) = apply { httpFactory = factory }
    fun addCallAdapterFactory(factory: CallAdapter.Factory) = apply { callAdapterFactories.add(factory) }
    fun addConverterFactory(factory: Converter.Factory) = apply { converterFactories.add(factory) }

    fun build(): HttpClient = HttpClient(this)

    internal fun retrofit(client: HttpClient): Retrofit {
        val okHttp = OkHttpClient.Builder().apply {
            addInterceptor(ServerSetting)
            interceptors.forEach { addInterceptor(it) }
            if (enableLog) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            httpFactory()
        }.build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttp)
            .addCallAdapterFactory(ListenerCallAdapterFactory(ApiCallAdapterFactory.DEFAULT, ApiErrorHandler(client, 1)))
            .apply { callAdapterFactories.forEach { addCallAdapterFactory(it) } }
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            .addConverterFactory(Retrofit2ConverterFactory.create())
            .build()
    }
}

/**
 * The one setting: the system property `dback.server` (e.g. `http://127.0.0.1:8765`), when set,
 * sends every request of the app's clients to that server instead of the host in the code. The
 * code's hosts stay the defaults.
 */
internal object ServerSetting : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val server = System.getProperty("dback.server")?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
