/*
 * Requests a verification code for the email from the auth server, showing the view model's
 * loading state until the answer arrives and forwarding a failure's server message to its
 * notifier.
 */
package contacts

import android.os.Build
import android.text.TextUtils
import account.AppConfigHolder
import kotlinx.coroutines.launch

class SendVerifyCodeJob(private val owner: ForgetPswViewModel, private val email: String) {

    suspend fun run() {
        owner.showLoading(null)

        val authClient = AppConfigHolder.instance().client().authRepository
        val response = authClient.io.requestCode(email, null, 1, authClient.clientId, Build.DEVICE, authClient.client.appKey, "phone-app")

        owner.loading.hide()
        // A 200 response emits nothing. Only a failure that carries a message reaches the user.
        if (response.code != 200 && !TextUtils.isEmpty(response.msg)) {
            val str = response.msg!!
            // Emitting in the notifier's own scope lets run return without waiting for a
            // collector.
            owner.notifier.scope.launch { owner.notifier.messageFlow.emit(str) }
        }
    }

}
