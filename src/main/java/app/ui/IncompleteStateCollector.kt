package app.ui

import com.ellerix.dback.IncompleteActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's feedbackStateFlow into an IncompleteDeleteCallback for this activity.
 */
class IncompleteStateCollector(private val activity: IncompleteActivity) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        val sf = activity.viewModel.feedbackStateFlow
        com.bumptech.glide.c_2.l(
            sf,
            IncompleteDeleteCallback(activity)
        )
    }
}
