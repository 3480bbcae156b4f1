package app.ui

import android.os.CountDownTimer
import com.ellerix.dback.ForgetPswActivity
import com.ellerix.dback.R
import contacts.ForgetPswViewModel.UiEvent

/** The get-code button's 60 s countdown: the seconds left on the button, then "get" and enabled. */
class VerifyCodeTimer(private val activity: ForgetPswActivity) : CountDownTimer(60_000, 1_000) {
    override fun onTick(millisUntilFinished: Long) {
        activity.viewModel.uiEvent.tryEmit(UiEvent.UpdateSendVerifyCodeText("${(millisUntilFinished + 999) / 1000}s"))
    }

    override fun onFinish() {
        activity.viewModel.uiEvent.tryEmit(UiEvent.UpdateSendVerifyCodeText(activity.getString(R.string.get)))
        activity.viewModel.uiEvent.tryEmit(UiEvent.EnableSendVerifyCode(true))
    }
}
