/*
 * Handles callbacks for the login and sign-up screen by kind. Kinds 0 and 1 open WebActivity on a
 * fixed page. Any other kind shows or hides the text of one of the password fields.
 */
package app.ui

import android.content.Intent
import com.ellerix.dback.LoginOrSignActivity
import com.ellerix.dback.webview.WebActivity

class LoginOrSignLambda(
        private val activity: LoginOrSignActivity,
        private val kind: Int,
) : (Any?) -> Unit {
    // kinds 0 and 1 take a view and open a web page, the others take a boolean for a password field
    override fun invoke(p1: Any?) {
        when (kind) {
            // The argument is ignored here. The intent carries a null Title, and the IsSinglePage,
            // OutOnNewUrl and IsIcart extras are all false.
            0 -> {
                activity.startActivity(
                    Intent(activity, WebActivity::class.java).apply {
                        putExtra("Url", "https://www.appvendor.example/company/privacy-policy/")
                        putExtra("Title", null as String?)
                        putExtra("IsSinglePage", false)
                        putExtra("OutOnNewUrl", false)
                        putExtra("IsIcart", false)
                    },
                )
                return
            }
            // Sends the same extras as kind 0; only the Url page differs.
            1 -> {
                activity.startActivity(
                    Intent(activity, WebActivity::class.java).apply {
                        putExtra("Url", "https://www.appvendor.example/company/terms-conditions/")
                        putExtra("Title", null as String?)
                        putExtra("IsSinglePage", false)
                        putExtra("OutOnNewUrl", false)
                        putExtra("IsIcart", false)
                    },
                )
                return
            }
            2 -> {
                // p1 must be a Boolean. Any other value, including null, makes the cast throw.
                activity.binding.etSignPassword.setPasswordHidden(p1 as Boolean)
                return
            }
            else -> {
                activity.binding.etConfirmPassword.setPasswordHidden(p1 as Boolean)
                return
            }
        }
    }
}
