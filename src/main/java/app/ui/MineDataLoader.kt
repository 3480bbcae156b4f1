package app.ui

import account.AppConfigHolder
import com.ellerix.dback.MineActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the shared memberFlow into a MineProfileUpdater for this activity.
 */
class MineDataLoader(private val activity: MineActivity) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        val memberSharedFlow = AppConfigHolder.getInstance().memberFlow
        com.bumptech.glide.c_2.l(
            memberSharedFlow,
            MineProfileUpdater(activity)
        )
    }
}
