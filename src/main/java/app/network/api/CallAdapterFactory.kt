/*
 * Picks a Retrofit call adapter from the T of a Call<T> return type. Kind 0 accepts AIResponse and
 * RawResponse, and any other kind accepts JSONObject. A null result tells Retrofit to try the next
 * registered factory.
 */
package app.network.api

import com.ellerix.dback.bean.AIResponse
import com.ellerix.dback.bean.RawResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class CallAdapterFactory(private val kind: Int) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? = when (kind) {
        0 -> {
            // A raw Call, or any return type other than Call, is declined.
            if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
                null
            } else {
                // For a method returning Call<RawResponse<String>>, this gives
                // RawResponse<String>. Its raw type selects CallAdapterImpl kind 1, which wraps
                // the call in a ProxyCall.
                val responseType = getParameterUpperBound(0, returnType)
                when (getRawType(responseType)) {
                    AIResponse::class.java -> CallAdapterImpl(0, responseType)
                    RawResponse::class.java -> CallAdapterImpl(1, responseType)
                    else -> null
                }
            }
        }

        else -> {
            if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
                null
            } else {
                val responseType = getParameterUpperBound(0, returnType)
                if (getRawType(responseType) == JSONObject::class.java) {
                    CallAdapterImpl(2, responseType)
                } else {
                    null
                }
            }
        }
    }
}
