package app.ui

import com.ellerix.dback.IncompleteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's incompleteDeletedFlow into an IncompleteDeleteCallback for this activity.
 */
class IncompleteStateCollector(private val activity: IncompleteActivity) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        val sf = activity.viewModel.incompleteDeletedFlow
        sf.collectLatest(
            IncompleteDeleteCallback(activity)
        )
    }
}
