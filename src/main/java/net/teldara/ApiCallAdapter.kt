/*
 * Wraps each Retrofit call in an ApiCall sharing one scope, and reports the API type as the body
 * type to decode.
 */
package net.teldara

import app.util2.ResourceHelper
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class ApiCallAdapter(private val apiType: Type, private val scope: ResourceHelper) : CallAdapter<Any, Any> {
    override fun adapt(call: Call<Any>): Any {
        return ApiCall(call, scope)
    }

    override fun responseType(): Type {
        return apiType
    }
}
