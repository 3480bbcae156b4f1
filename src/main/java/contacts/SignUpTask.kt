package contacts

import account.AccountManagerHolder
import launcher.CoroutineLauncher
import androidx.lifecycle.viewModelScope

/**
 * Signs up with the sign-up form's email, password and nickname. On success it saves the account
 * as the last one used and tells the screen that sign-up is done; otherwise it posts the error.
 */
class SignUpTask(private val password: String, private val viewModel: LoginViewModel, private val account: String?, private val nickName: String) {

    suspend fun run(){
            viewModel.showLoading(null)
            val loginPwd = CoroutineLauncher.encodePassword(password)
            val result =
                AccountManagerHolder.getInstance().signUp(account.toString(), loginPwd!!, nickName)
            val code = result.first
            if (code == 0) {
                LoginViewModel.saveLastAccount(account, null)
                // Same success flow as LoginViewModel.login, but the job gets false instead of
                // true.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    0,
                    { EmitStatusJob(viewModel, false).run() },
                    3
                )
            } else {
                viewModel.handleLoginError(code, false)
            }
            viewModel.loadingState.hide()
        }
}
