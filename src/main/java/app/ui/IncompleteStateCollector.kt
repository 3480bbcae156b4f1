package app.ui

import com.ellerix.dback.IncompleteActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the view model's feedbackStateFlow and an IncompleteDeleteCallback for this activity to
 * c_2.l.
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
