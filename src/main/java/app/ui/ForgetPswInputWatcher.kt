/*
 * Cleans text typed into the forgot-password form, one watcher per field chosen by mode: 0 email,
 * 1 verification code, 2 password, any other value confirm password. Each strips spaces by
 * rewriting its field and moving the cursor to the end, and both password fields are also cut to
 * 16 characters. After a clean pass the field's tip is hidden and the activity re-evaluates the
 * submit button.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.ellerix.dback.ForgetPswActivity

class ForgetPswInputWatcher(
    private val activity: ForgetPswActivity,
    private val mode: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val binding = activity.getBinding()

        when (mode) {
            0 -> {
                ForgetPswActivity.Companion.let {
                    // setText fires the field's text watchers again, so when this watcher is
                    // attached to etEmail the follow-up call sees space-free text and takes the
                    // else branch to update tip and button.
                    if (s != null && s.contains(" ")) {
                        binding.etEmail.setText(s.toString().replace(" ", ""))
                        binding.etEmail.setSelection(binding.etEmail.length())
                    } else {
                        binding.tvEmailTip.setTipText()
                        activity.updateSubmitButton()
                    }
                }
            }
            1 -> {
                ForgetPswActivity.Companion.let {
                    if (s != null && s.contains(" ")) {
                        binding.etVerifyCode.setText(s.toString().replace(" ", ""))
                        binding.etVerifyCode.setSelection(binding.etVerifyCode.length())
                    } else {
                        binding.tvVerifyCodeTip.setTipText()
                        activity.updateSubmitButton()
                    }
                }
            }
            2 -> {
                ForgetPswActivity.Companion.let {
                    if (s != null && s.contains(" ")) {
                        binding.etPassword.setText(s.toString().replace(" ", ""))
                        binding.etPassword.setSelection(binding.etPassword.length())
                    }

                    // Password is capped at 16 characters, e.g. 20 typed keep the first 16, on the
                    // space-free pass; tip and button update on every pass.
                    if (s != null && !s.contains(" ") && s.length > 16) {
                        binding.etPassword.setText(s.toString().substring(0, 16))
                        binding.etPassword.setSelection(binding.etPassword.length())
                    }
                    binding.tvPasswordTip.setTipText()
                    activity.updateSubmitButton()
                }
            }
            else -> {
                ForgetPswActivity.Companion.let {
                    if (s != null && s.contains(" ")) {
                        binding.etConfirmPassword.setText(s.toString().replace(" ", ""))
                        binding.etConfirmPassword.setSelection(binding.etConfirmPassword.length())
                    } else {
                        // Unlike the password branch, truncation here runs only when no space was
                        // found; 18 typed characters become the first 16 and the cursor goes to
                        // 16, the new length.
                        if (s != null && s.length > 16) {
                            binding.etConfirmPassword.setText(s.toString().substring(0, 16))
                            binding.etConfirmPassword.setSelection(16)
                        }
                        binding.tvConfirmPasswordTip.setTipText()
                        activity.updateSubmitButton()
                    }
                }
            }
        }
    }
}

/** Hides a field's tip, as the login screen's watcher does. */
private fun TextView.setTipText() = ForgetPswActivity.setTipText(this, View.INVISIBLE, null)
