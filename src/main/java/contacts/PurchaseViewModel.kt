package contacts

import androidx.lifecycle.ViewModel
import com.ellerix.dback.bean.ProductBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.LoadingState

/** The purchase screen's products (null until the server answers) and its busy flag. */
class PurchaseViewModel : ViewModel() {
    val stateHolder = LoadingState()
    val progress get() = stateHolder
    val productsFlow = MutableStateFlow<List<ProductBean>?>(null)
    val purchaseFlow: Flow<List<ProductBean>?> get() = productsFlow

    fun postMessage(message: String?) = stateHolder.show(message)
}
