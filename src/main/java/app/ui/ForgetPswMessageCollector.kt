package app.ui

import com.bumptech.glide.c_2
import com.ellerix.dback.ForgetPswActivity

class ForgetPswMessageCollector(
    private val activity: ForgetPswActivity
) {

    suspend fun emit() {
        // Each call builds a new ToastMessageCollector for the stateHolder messages.
        c_2.l(
            activity.viewModel.stateHolder.messageFlow,
            ToastMessageCollector()::emit
        )
    }
}
