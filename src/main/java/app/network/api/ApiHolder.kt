package app.network.api

import http.HttpClient

/** The tracking client, built on first use. */
object ApiHolder {
    val client: Lazy<HttpClient> = lazy(apiClientProvider)
}
