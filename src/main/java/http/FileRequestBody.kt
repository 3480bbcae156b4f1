/*
 * Streams a file from disk into an OkHttp request, with its size and the given media type.
 */
package http

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** A file sent as a request body. */
class FileRequestBody(private val file: File, private val mediaType: MediaType?) : RequestBody() {
    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        // use closes the file source after copying, even when writing fails.
        file.source().use { sink.writeAll(it) }
    }
}
