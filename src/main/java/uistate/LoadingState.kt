package uistate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A view model's busy flag: show raises it, hide lowers it; the screen's loading dialog follows [flow]. */
class LoadingState {
    private val state = MutableStateFlow(false)
    val flow: StateFlow<Boolean> = state.asStateFlow()

    fun show(message: String?) {
        state.value = true
    }

    fun setMessage(message: String?) = show(message)

    fun hide() {
        state.value = false
    }
}
