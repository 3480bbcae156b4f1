package errors

import com.meltevel.android.httpclient.adapter.API

/**
 * Maps the membership server's answer codes of a failed login or sign-up to the codes the login
 * screen handles: 1 email exists, 2 email invalid, 4 email not registered, 5 wrong password; any
 * other code (also the client's -291 / -4660) is a network error.
 */
object ErrorMapper {
    const val EMAIL_EXISTS = 1001
    const val EMAIL_INVALID = 1002
    const val EMAIL_NOT_REGISTERED = 1004
    const val WRONG_PASSWORD = 1005

    fun code(result: API<*>): Int = when (result.code) {
        EMAIL_EXISTS -> 1
        EMAIL_INVALID -> 2
        EMAIL_NOT_REGISTERED -> 4
        WRONG_PASSWORD -> 5
        else -> -1
    }
}
