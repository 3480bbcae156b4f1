/*
 * The scope passed in is unused; collectLatest cancels an unfinished MineProfileUpdater call
 * whenever memberFlow emits again, so only the newest member value finishes updating the screen.
 */
package app.ui

import account.AppConfigHolder
import com.ellerix.dback.MineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the shared memberFlow into a MineProfileUpdater for this activity.
 */
class MineDataLoader(private val activity: MineActivity) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        val memberSharedFlow = AppConfigHolder.getInstance().memberFlow
        memberSharedFlow.collectLatest(
            MineProfileUpdater(activity)
        )
    }
}
