/*
 * Supplies a lambda that builds a new client on each call, with a base URL, the timeout setup from
 * httpClientConfigurator, and both kinds of call adapter and converter factory.
 */
package app.network.api

import http.HttpClientBuilder

val apiClientProvider = {
    HttpClientBuilder().apply {
        setDebug(true)
        setBaseUrl("https://api-host.example")
        setHttpFactory(httpClientConfigurator)
        addCallAdapterFactory(CallAdapterFactory(0))
        addCallAdapterFactory(CallAdapterFactory(1))

        addConverterFactory(ResponseConverterFactory(0))
        addConverterFactory(ResponseConverterFactory(1))

    }.build()
}
