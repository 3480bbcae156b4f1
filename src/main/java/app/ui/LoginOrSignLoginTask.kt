/*
 * Reads the email and password fields from the activity's binding as plain text and hands them to
 * the view model's login call, with no checks made here.
 */
package app.ui

import com.ellerix.dback.LoginOrSignActivity

class LoginOrSignLoginTask(
    private val activity: LoginOrSignActivity
) {

    suspend fun execute() {
        val viewModel = activity.viewModel
        val binding = activity.getBinding()
        val email = binding.etEmail.text.toString()
        val password = binding.etPassword.text.toString()
        viewModel.login(email, password)
    }

}
