package app.ui

import com.ellerix.dback.DeleteContactActivity
import contacts.DeleteContactViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun DeleteContactActivity.DeleteContactFlowCollector(){
    // The cast fails if lazyViewModel holds another view model type.
    val lazy=this.lazyViewModel.value as DeleteContactViewModel
    val flow=lazy.deleteResult;
    flow.collectLatest({result -> DeleteContactResultCollector(result)})
}
