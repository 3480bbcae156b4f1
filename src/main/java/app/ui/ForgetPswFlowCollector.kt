/*
 * Collects the forget-password loading state and hands each latest state to the emit method of a
 * new ForgetPswStateCollector.
 */
package app.ui

import com.ellerix.dback.ForgetPswActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun ForgetPswFlowCollector(activity:ForgetPswActivity){
    val flow=activity.viewModel.loadingState.flow
    flow.collectLatest({state -> ForgetPswStateCollector(activity).emit(state)})
}
