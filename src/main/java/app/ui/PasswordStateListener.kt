/*
 * When invoked, sets password masking on one field of the forget-password screen. Type 0 targets
 * the password field, and any other type targets the confirm field.
 */
package app.ui

import com.ellerix.dback.ForgetPswActivity

class PasswordStateListener(private val activity: ForgetPswActivity, private val type: Int): Function1<Boolean,Unit> {
    override fun invoke(hidden: Boolean) {
        when(type) {
            0 -> {
                activity.binding.etPassword.setPasswordHidden(hidden)
            } else -> {
                activity.binding.etConfirmPassword.setPasswordHidden(hidden)
            }
        }
    }
}
