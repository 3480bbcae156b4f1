/*
 * Chooses a body converter from the declared response type, and returns null so Retrofit tries the
 * next factory when the type does not match. Kind 1 pairs with the RawResponse call adapter: for
 * RawResponse<User>, it passes User to a kind 0 RawResponseConverter.
 */
package app.network.api

import com.ellerix.dback.bean.RawResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import app.convert.MultiConverter
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit

class ResponseConverterFactory(private val kind: Int) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = when (kind) {
        0 -> {
            if (getRawType(type) == JSONObject::class.java) {
                MultiConverter(5)
            } else {
                null
            }
        }

        1 -> {
            // A raw RawResponse with no type argument is declined.
            if (getRawType(type) == RawResponse::class.java && type is ParameterizedType) {
                val containerType = getParameterUpperBound(0, type)
                RawResponseConverter(0, containerType)
            } else {
                null
            }
        }

        else -> {
            if (getRawType(type) == String::class.java) {
                MultiConverter(8)
            } else {
                null
            }
        }
    }
}
