package app.network.api

/** The tracking client, built on first use. */
object ApiHolder {
    val client: Lazy<Any> = lazy(apiClientProvider)
}
