package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the signed-in user's token and the app's encoded client id with every request. */
class AuthInterceptor(
    private val tokenProvider: () -> Any,
    private val clientIdProvider: () -> Any,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("token", tokenProvider().toString())
                .header("client-id", clientIdProvider().toString())
                .build()
        )
}
