/*
 * Checks the sign-up form and either reports the first problem or starts registration. It reads
 * the email, password, confirmation and nickname from the binding. It tests them with
 * LoginViewModel's email and password checks and an equality check, and it emits an ErrorMessage
 * with a string resource on the view model's message channel when one of them fails.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ellerix.dback.LoginOrSignActivity
import com.ellerix.dback.R
import contacts.ErrorMessage
import contacts.SignUpTask
import contacts.LoginViewModel
import kotlinx.coroutines.launch

class LoginOrSignSignUpTask(
    private val activity: LoginOrSignActivity
) {

    suspend fun execute() {
        val viewModel = activity.viewModel
        val binding = activity.getBinding()
        val email = binding.etSignEmail.text.toString()
        val password = binding.etSignPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        val nickName = binding.etNickName.text.toString()

        // The branches are tried in order and only the first failure is emitted, so an invalid
        // email is reported even when the password is also invalid.
        when {
            !LoginViewModel.isEmailValid(email) -> {
                viewModel.messageChannel.emit(
                    ErrorMessage(
                        272,
                        R.string.please_enter_an_email_address
                    )
                )
            }

            !LoginViewModel.isPasswordValid(password) -> {
                viewModel.messageChannel.emit(
                    ErrorMessage(
                        288,
                        R.string.password_verify_tip
                    )
                )
            }

            // contentEquals compares the exact characters, so a trailing space in one field makes
            // the two passwords differ.
            !password.contentEquals(confirmPassword) -> {
                viewModel.messageChannel.emit(
                    ErrorMessage(
                        304,
                        R.string.two_password_not_match
                    )
                )
            }

            else -> {
                // Sign-up runs in a new coroutine in the view model's scope, so execute returns
                // without waiting for it.
                viewModel.viewModelScope.launch {
                    SignUpTask(password, viewModel, email, nickName).run()
                }
            }
        }
    }

}
