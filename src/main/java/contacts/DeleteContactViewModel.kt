package contacts

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import uistate.LoadingState

/** The delete-contacts screen's state: busy while [DeleteContactsJob] runs, then its result. */
class DeleteContactViewModel : ViewModel() {
    val loading = LoadingState()

    val resultState = MutableStateFlow<Boolean?>(null)
    val deleteResult = resultState.asStateFlow()

    fun showLoading(message: String?) = loading.show(message)
}
