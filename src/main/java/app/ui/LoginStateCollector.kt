/*
 * Forwards each non-null ErrorMessage to the activity's handleResult and ignores null.
 */
package app.ui

import com.ellerix.dback.LoginOrSignActivity
import contacts.ErrorMessage

class LoginStateCollector(
    private val activity: LoginOrSignActivity
) {
    fun handle(message: ErrorMessage?) {
        message?.let(activity::handleResult)
    }
}
