package contacts

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tracking.MessageNotifier
import uistate.LoadingState

/**
 * The forgot-password screen's state: the code is sent and the password reset by the two jobs,
 * the screen follows the loading flag, the reset result, the server's messages and the get-code
 * button's events.
 */
class ForgetPswViewModel : ViewModel() {
    val loadingState = LoadingState()
    val loading get() = loadingState
    val notifier = MessageNotifier()
    val resultState = MutableStateFlow<Boolean?>(null)
    val resetResult = resultState.asStateFlow()
    val uiState = loadingState.flow
    val messageEvent = notifier.messageFlow
    val uiEvent = MutableSharedFlow<UiEvent>(extraBufferCapacity = 4)

    fun showLoading(message: String?) = loadingState.show(message)

    suspend fun sendCodeToEmail(email: String) = SendVerifyCodeJob(this, email).run()

    suspend fun submitForgetPsw(email: String, code: String, password: String) =
        ResetPasswordJob(this, email, code, password).run()

    sealed class UiEvent {
        class EnableSendVerifyCode(val enable: Boolean) : UiEvent()
        class UpdateSendVerifyCodeText(val text: CharSequence) : UiEvent()
    }
}
