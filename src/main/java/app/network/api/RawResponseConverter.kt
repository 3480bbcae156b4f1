/*
 * Converts a response body for a RawResponse<T> return type, where targetType is T. Kind 0 reads
 * the body text once and chooses how to wrap it from T's class, turning parse failures into a
 * RawResponse that holds null. Any other kind parses the text straight into T with fastjson and
 * lets errors propagate.
 */
package app.network.api

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.util.TypeUtils
import com.ellerix.dback.bean.RawResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class RawResponseConverter(
    private val kind: Int,
    private val targetType: Type
) : Converter<ResponseBody, Any?> {

    override fun convert(`object`: ResponseBody): Any? = when (kind) {
        0 -> {
            val payload = `object`
            val rawType = TypeUtils.getClass(targetType)
            // A RawResponse<ResponseBody> gets the body as is, still unread.
            if (rawType == ResponseBody::class.java) {
                RawResponse(payload)
            } else {
                var raw = ""
                try {
                    raw = payload.string()
                } catch (e: Exception) {
                    // an unreadable body is treated as an empty string
                }
                when (rawType) {
                    String::class.java -> RawResponse<String>(raw)

                    // Example: the text "[1,2]" is not a JSON object, so this gives a RawResponse
                    // that holds null.
                    JSONObject::class.java -> {
                        try {
                            RawResponse<JSONObject?>(JSONObject(raw))
                        } catch (e: Exception) {
                            RawResponse<JSONObject?>(null as JSONObject?)
                        }
                    }

                    // A fastjson JSONObject target is parsed the same way, into an org.json
                    // JSONObject.
                    com.alibaba.fastjson.JSONObject::class.java -> {
                        try {
                            RawResponse<JSONObject?>(JSONObject(raw))
                        } catch (e: Exception) {
                            RawResponse<JSONObject?>(null as JSONObject?)
                        }
                    }

                    else -> {
                        try {
                            // Any other T, such as a bean class, is bound by fastjson. A null
                            // parse result fails the cast to Any and so also ends as
                            // RawResponse(null).
                            RawResponse<Any?>(JSON.parseObject<Any>(raw, targetType) as Any)
                        } catch (e: Exception) {
                            RawResponse<Any?>(null)
                        }
                    }
                }
            }
        }

        else -> {
            val payload = `object`
            JSON.parseObject<Any>(payload.string(), targetType)
        }
    }
}
