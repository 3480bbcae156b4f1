package app.membership.ui

import android.util.Base64
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Small encoders: the client id header and query values added to a web address. */
object ByteEncoder {
    /** The client id as sent in the `client-id` header: Base64 of its UTF-8 bytes. */
    fun encode(value: String): String = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)

    fun wrap(url: String): UrlEditor = UrlEditor(url.toHttpUrl().newBuilder())

    /** Adds query values to a web address. */
    class UrlEditor(private val builder: HttpUrl.Builder) {
        fun build(): UrlEditor = this
        fun put(name: String, value: String): UrlEditor = apply { builder.addQueryParameter(name, value) }
        fun send(): UrlEditor = this
        val url: String
            get() = builder.build().toString()
    }
}
