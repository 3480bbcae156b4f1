/*
 * Sends a password reset for the account, with its captcha and new password, through the shared
 * auth client. Code 200 sets the owner's resultState to true, and any other code shows the
 * server's message if it has one.
 */
package contacts

import android.os.Build
import android.text.TextUtils
import account.AppConfigHolder
import kotlinx.coroutines.launch
import util.Sign

class ResetPasswordJob(private val owner: ForgetPswViewModel, private val account: String,
                        private val captcha: String, private val newPassword: String) {

    suspend fun run() {
        owner.showLoading(null)

        // The reset call receives the account only in its Sign form.
        val safe = Sign(account)!!
        val authClient = AppConfigHolder.instance().client().authRepository
        val response = authClient.io.resetPassword(captcha, newPassword, safe,
            authClient.clientId, Build.DEVICE, authClient.client.appKey, "phone-app")

        owner.loading.hide()
        when (response.code) {
            200 -> {
                owner.resultState.emit(true)
            }
            else -> {
                if (!TextUtils.isEmpty(response.msg)) {
                    val str = response.msg!!
                    owner.notifier.scope.launch { owner.notifier.messageFlow.emit(str) }
                }
            }
        }
    }

}
