package net.teldara

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback installed by [ApiCall]: responses with a body are passed on, while failures and
 * empty bodies are delivered as a successful response carrying the API error.
 */
internal class ApiCallback(private val delegate: Callback<Any>, val apiCall: ApiCall) : Callback<Any> {
    /**
     * This method is called when an HTTP response has come from the server
     *
     * @param call current call request
     * @param response current response
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        try {
            // Retrofit leaves the body null for non-2xx responses, so these take the same error
            // path as a thrown exception.
            if (response.body() == null) throw ApiHttpException(call, response)
            delegate.onResponse(apiCall, response)
        } catch (e: Exception) {
            val error = apiCall.scope.toApiError(e)
            // The delegate never gets `onFailure`; every error arrives as a successful response
            // whose body is the API error.
            delegate.onResponse(apiCall, Response.success<Any>(error));
        }
    }

    /**
     * This method is called when HTTP response was failed and response didn't come from server.
     *
     * @param call current call request
     * @param t fail cause
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Transport failures are converted the same way, and the wrapper, not the raw call, is
        // reported as the call.
        val error = apiCall.scope.toApiError(t)
        delegate.onResponse(apiCall, Response.success<Any>(error));
    }
}
