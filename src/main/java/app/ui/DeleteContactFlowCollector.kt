/*
 * Collects the view model's delete results and passes each latest value to
 * DeleteContactResultCollector; a newer value cancels a handler still running.
 */
package app.ui

import com.ellerix.dback.DeleteContactActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun DeleteContactActivity.DeleteContactFlowCollector(){
    val flow=lazyViewModel.value.deleteResult
    flow.collectLatest({result -> DeleteContactResultCollector(result)})
}
