/*
 * Exception whose message joins the request URL, the HTTP status code and reason, and the error
 * body text, which is empty when there is no error body.
 */
package net.teldara

import retrofit2.Call
import retrofit2.Response

class ApiHttpException(call: Call<*>, response: Response<*>): Exception() {
    override val message: String = StringBuilder().apply {
        append("request: ")
        append(call.request().url)
        append("; res")
        append("ponse: ")
        append(response.raw().code)
        append(", ")
        append(response.raw().message)
        append("; error = ")
        append(response.errorBody()?.string()?:"")
    }.toString()
}
