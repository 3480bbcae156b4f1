package contacts

import account.AccountManagerHolder
import launcher.CoroutineLauncher
import androidx.lifecycle.viewModelScope

/**
 * Returns false when the contact has no id. Reads phones[0], so phones must not be empty. If the
 * id equals the first phone's contactId, nothing is deleted and true is returned.
 */
class LoginTask(private val password: String, private val viewModel: LoginViewModel, private val account: String?, private val loginType: String) {

    suspend fun run(){
            viewModel.setToken(null)
            val pwd = password
            val loginPwd = CoroutineLauncher.encodePassword(pwd)
            val result =
                AccountManagerHolder.getInstance().signUp(account.toString(), loginPwd!!, loginType)
            val code = result.first
            if (code == 0) {
                LoginViewModel.saveLastAccount(account, null)
                val userBean = result.second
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
            viewModel.tokenStore.hide()
        }
}
