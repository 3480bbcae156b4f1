/*
 * Routes an HTTP response according to a mode fixed at construction. Mode 0 reacts to API results
 * whose code signals a lost session: it clears the session on a MembershipClient and reports a
 * login status to that client's listener. Any other mode forwards the request and result to the
 * listeners of an HttpClient. The target is cast without a check, so pairing a mode with the wrong
 * target type throws ClassCastException.
 */
package app.membership.client

import com.meltevel.android.httpclient.adapter.API
import http.HttpClient
import app.listener.ResponseListener
import membership.service.LoginStatus
import okhttp3.Request

internal class ApiErrorHandler(
    private val target: Any,
    private val type: Int,
) : ResponseListener {
    override fun handleResponse(request: Request, result: Any?) {
        when (type) {
            // In this mode, results that are not API wrappers are ignored, and so are codes other
            // than 401, 402 and 405.
            0 -> if (result is API<*>) {
                when (result.code) {
                    // clearSession only launches the clearing work, so the listener may be
                    // notified before storage is actually empty.
                    401 -> {
                        (target as MembershipClient).run {
                            clearSession()
                            sessionState.loginStatusListener?.invoke(LoginStatus.LOGIN_INVALID)
                        }
                    }
                    // The same clearing step is used here, reported as LOGIN_OUT_BY_OTHER.
                    402 -> {
                        (target as MembershipClient).run {
                            clearSession()
                            sessionState.loginStatusListener?.invoke(LoginStatus.LOGIN_OUT_BY_OTHER)
                        }
                    }
                    405 -> {
                        (target as MembershipClient).run {
                            clearSession()
                            sessionState.loginStatusListener?.invoke(LoginStatus.LOGIN_OUT_BY_CHANGE_PASSWORD)
                        }
                    }
                }
            }
            else -> {
                // Dispatches the response to every listener registered on the client.
                (target as HttpClient).responseListeners.forEach {
                    it.handleResponse(request, result)
                }
            }
        }
    }
}
