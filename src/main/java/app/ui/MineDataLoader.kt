package app.ui

import account.AppConfigHolder
import com.ellerix.dback.MineActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the shared memberFlow and a MineProfileUpdater for this activity to c_2.l.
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
