/*
 * Collects the merge view model's loading state and forwards each latest value to
 * MergeContactStateCollector.
 */
package app.ui

import com.ellerix.dback.MergeContactActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun MergeContactActivity.MergeContactFlowCollector(){
    val flow=lazyViewModel.value.loadingState.flow
    flow.collectLatest({event -> MergeContactStateCollector(event)})
}
