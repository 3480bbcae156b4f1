package app.json

import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** The JSON content type and charset of the app's requests. */
object JsonCodec {
    val charset: Charset = Charsets.UTF_8
    val contentType: MediaType = "application/json; charset=UTF-8".toMediaType()
}
