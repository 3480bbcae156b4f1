package app.ui

import com.ellerix.dback.ForgetPswActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun ForgetPswFlowCollector(activity:ForgetPswActivity){
    val lazy=activity.viewModel.loadingState.flow;
    // collectLatest cancels an unfinished handler when a newer loading state arrives.
    lazy.collectLatest({state -> ForgetPswStateCollector(activity).emit(state)})
}
