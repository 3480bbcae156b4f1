package app.listener

import okhttp3.Request

/** Sees each answer (the decoded body, null for an HTTP error) of an `API<T>` call. */
interface ResponseListener {
    fun handleResponse(request: Request, result: Any?)
}
