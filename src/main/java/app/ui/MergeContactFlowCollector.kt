package app.ui

import com.ellerix.dback.MergeContactActivity
import contacts.ContactsViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun MergeContactActivity.MergeContactFlowCollector(){
    val lazy=this.lazyViewModel.value as ContactsViewModel
    val flow=lazy.loadingState.flow;
    // collectLatest cancels the previous show or hide when a newer state arrives.
    flow.collectLatest({event -> MergeContactStateCollector(event)})
}
