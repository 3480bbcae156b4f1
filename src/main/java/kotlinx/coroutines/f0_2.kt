package kotlinx.coroutines

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

/** The shrunk names the bindings and view models call, handed to the libraries they stand for. */
object f0_2 {
    @JvmStatic
    fun s(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun z(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

object ViewFinder {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
