/*
 * Sets the OkHttp connect and write timeouts to three minutes and the read timeout to five.
 */
package app.network.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

val httpClientConfigurator: OkHttpClient.Builder.() -> Unit = {
    connectTimeout(3, TimeUnit.MINUTES)
    readTimeout(5, TimeUnit.MINUTES)
    writeTimeout(3, TimeUnit.MINUTES)
}
