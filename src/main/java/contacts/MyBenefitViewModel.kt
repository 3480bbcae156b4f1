package contacts

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.LoadingState

/** The benefits screen's rows (null until the server answers) and its busy flag. */
class MyBenefitViewModel : ViewModel() {
    val stateHolder = LoadingState()
    val loadingState get() = stateHolder
    val permissions = MutableStateFlow<List<Any>?>(null)
    val benefitListFlow: Flow<List<Any>?> get() = permissions

    fun setLoadingMessage(message: String?) = stateHolder.show(message)
}
