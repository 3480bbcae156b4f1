/*
 * Cleans up text in the login and sign-up fields as the user types, then revalidates the form.
 * Each instance watches the one field chosen by fieldIndex: 0 login email, 1 sign-up email, 2
 * password, 3 sign-up password, 4 confirm password, and any other index the nickname. Rewrites go
 * through setText, which calls afterTextChanged again on the same watcher, so one edit can take
 * two passes. The email and confirm fields hide their tip and validate only on the pass that needs
 * no rewrite.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ellerix.dback.LoginOrSignActivity
import com.ellerix.dback.databinding.ActivityLoginOrSignBinding

class LoginFieldWatcher(
    private val activity: LoginOrSignActivity,
    private val fieldIndex: Int
) : TextWatcher {
    /**
     * The binding is read through activity on each access, so the watcher always uses whatever
     * binding the activity holds at that moment.
     */
    private val binding: ActivityLoginOrSignBinding
        get() = activity.binding

    /**
     * Only the finished text matters, so the other two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(editable: Editable?) {
        when (fieldIndex) {
            0 -> {
                // When the text holds a space, it is rewritten without spaces. setText fires
                // this watcher again, so clearing the tip and calling validateForm are left to
                // that later pass.
                if (editable != null && editable.contains(" ")) {
                    binding.etEmail.setText(editable.toString().replace(" ", ""))
                    binding.etEmail.setSelection(binding.etEmail.length())
                } else {
                    LoginOrSignActivity.showTip(binding.tvEmailTip, View.INVISIBLE, null)
                    activity.validateForm()
                }
            }
            1 -> {
                if (editable != null && editable.contains(" ")) {
                    binding.etSignEmail.setText(editable.toString().replace(" ", ""))
                    binding.etSignEmail.setSelection(binding.etSignEmail.length())
                } else {
                    LoginOrSignActivity.showTip(binding.tvSignEmailTip, View.INVISIBLE, null)
                    activity.validateForm()
                }
            }
            // Unlike the email fields, this case hides its tip and validates on every pass. For "a
            // b", validateForm runs both on the pass that strips the space and on the pass
            // triggered by setText("ab").
            2 -> {
                if (editable != null && editable.contains(" ")) {
                    binding.etPassword.setText(editable.toString().replace(" ", ""))
                    binding.etPassword.setSelection(binding.etPassword.length())
                }
                // Caps the password at 16 characters on the space-free pass. A 20-character entry
                // keeps its first 16, and the next pass sees 16, so the cap does not repeat.
                if (editable != null && !editable.contains(" ") && editable.length > 16) {
                    binding.etPassword.setText(editable.toString().substring(0, 16))
                    binding.etPassword.setSelection(binding.etPassword.length())
                }
                LoginOrSignActivity.showTip(binding.tvPasswordTip, View.INVISIBLE, null)
                activity.validateForm()
            }
            // This follows the same space stripping, 16-character cap and every-pass validation as
            // the password field, applied to etSignPassword.
            3 -> {
                if (editable != null && editable.contains(" ")) {
                    binding.etSignPassword.setText(editable.toString().replace(" ", ""))
                    binding.etSignPassword.setSelection(binding.etSignPassword.length())
                }
                if (editable != null && !editable.contains(" ") && editable.length > 16) {
                    binding.etSignPassword.setText(editable.toString().substring(0, 16))
                    binding.etSignPassword.setSelection(binding.etSignPassword.length())
                }
                LoginOrSignActivity.showTip(binding.tvSignPasswordTip, View.INVISIBLE, null)
                activity.validateForm()
            }
            4 -> {
                if (editable != null && editable.contains(" ")) {
                    binding.etConfirmPassword.setText(editable.toString().replace(" ", ""))
                    binding.etConfirmPassword.setSelection(binding.etConfirmPassword.length())
                } else {
                    // Here the 16-character cap applies only to text without a space, and 16 is
                    // also the new length given to setSelection.
                    if (editable != null && editable.length > 16) {
                        binding.etConfirmPassword.setText(editable.toString().substring(0, 16))
                        binding.etConfirmPassword.setSelection(16)
                    }
                    LoginOrSignActivity.showTip(binding.tvConfirmPasswordTip, View.INVISIBLE, null)
                    activity.validateForm()
                }
            }
            else -> {
                // Nicknames have no space rule, only an 80-character cap. A 100-character entry
                // keeps its first 80, and the pass that setText triggers sees 80, so it goes
                // straight to the tip and validation.
                if (editable != null && editable.length > 80) {
                    binding.etNickName.setText(editable.toString().substring(0, 80))
                    binding.etNickName.setSelection(binding.etNickName.length())
                }
                LoginOrSignActivity.showTip(binding.tvSignNameTip, View.INVISIBLE, null)
                activity.validateForm()
            }
        }
    }
}
