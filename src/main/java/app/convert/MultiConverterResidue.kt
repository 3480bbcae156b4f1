// Residue, kept out of the build: the parts of MultiConverter.kt no job reaches (copies of
// library internals: a failure status, XML/body encoders, a JSON reader, the request-body kind 7
// and a chunk walker). Moved here unchanged; MultiConverter.kt keeps the response kinds 5 and 8.
package app.convert

import android.util.JsonReader
import app.callback.Callback
import app.callback.Handle
import app.common.StatusCodes
import app.common.WriterHolder
import app.coroutine.BodyConverter
import app.function.Disposable
import app.json.JsonCodec
import app.membership.ui.ByteEncoder
import app.message.MessageBody
import app.model.ResultModel
import app.registry.ModelRegistry
import com.alibaba.fastjson.JSON
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.Charset
import kotlin.math.ceil
import org.json.JSONObject
import x7.f0_2
import x7.j0_2

/**
 * Each method picks its work by type or by the interface it serves, so one instance can stand as
 * result converter, callback and body converter at once.
 */
class MultiConverter(@JvmField val type: Int) :
    ResultConverter, Disposable, Callback, BodyConverter {
    /**
     * Every failure answers with status 403, whatever the handle holds.
     */
    override fun onFailure(handle: Handle): Any {
        StatusCodes.instance
        return HttpURLConnection.HTTP_FORBIDDEN
    }

    /**
     * Type 2 turns a ResultModel into XML text through ResponseCodec.shared and returns its UTF-8
     * bytes. Any other type streams a MessageBody through WriterHolder's encoder into memory. A
     * wrong input class fails the cast with ClassCastException.
     */
    override fun apply(o: Any?): Any {
        when (type) {
            2 -> {
                val resp = o as ResultModel
                ModelRegistry.instance.javaClass
                val xml = ResponseCodec.shared.encode(resp)
                return xml.toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                val body = o as MessageBody
                body.javaClass
                val encoder = WriterHolder.encoder
                encoder.javaClass
                val baos = ByteArrayOutputStream()
                try {
                    encoder.encode(body, baos)
                } catch (e: IOException) { }
                return baos.toByteArray()
            }
        }
    }

    override fun convert(o: Any?): Any? {
            7 -> {
                val contentType = JsonCodec.contentType
                f0_2.a
                // fastjson writes o as a JSON string, encoded in JsonCodec's charset, which is
                // UTF-8.
                val bytes = JSON.toJSONString(o).toByteArray(JsonCodec.charset)
                val encoded = ByteEncoder.create(bytes, JsonCodec.contentType, 0, bytes.size)
                return encoded
            }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any? {
        // An IOException from the parse reaches the caller.
        return ResponseCodec.parse(reader)
    }

    companion object {
        // Walks the text in 3072-character slices; the slices are not kept
        @JvmStatic
        fun checkChunks(text: String) {
            val chunkSize = 3072
            // The division runs in Double so that ceil counts a partial tail: 7000 characters give
            // ceil(2.28) = 3 slices, where integer division would give 2. Empty text gives 0, and
            // the loop never runs.
            val messageSize = ceil(text.length / chunkSize.toDouble()).toInt()

            for (i in 0 until messageSize) {
                val start = i * chunkSize
                // coerceAtMost cuts the last slice at the end of the text: for 7000 characters the
                // slices are 0–3072, 3072–6144 and 6144–7000.
                val end = (start + chunkSize).coerceAtMost(text.length)
                val slice = text.substring(start, end)
            }
        }
    }
}
