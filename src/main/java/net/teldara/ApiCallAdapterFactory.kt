/*
 * Matches only endpoints returning a Call of a parameterized API type; returning null lets
 * Retrofit ask its other factories for any other return type.
 */
package net.teldara

import app.util2.ResourceHelper
import com.meltevel.android.httpclient.adapter.API
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts endpoints returning `Call<API<...>>` with [ApiCallAdapter]
 */
class ApiCallAdapterFactory(private val scope: ResourceHelper) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (rawType == Call::class.java) {
            if (returnType is ParameterizedType) {
                // For Call<API<User>>, api is API<User>; a wildcard such as Call<? extends
                // API<User>> resolves to its upper bound.
                val api = getParameterUpperBound(0, returnType)
                if (getRawType(api) == API::class.java) {
                    // A raw API with no type arguments fails this check and falls through to null.
                    if (api is ParameterizedType) {
                        return ApiCallAdapter(api, scope)
                    }
                }
            }
        }
        return null
    }

    companion object {
        @JvmField
        val DEFAULT: ApiCallAdapterFactory = ApiCallAdapterFactory(ResourceHelper())
    }
}
