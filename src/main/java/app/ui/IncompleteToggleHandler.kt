package app.ui

import com.ellerix.dback.IncompleteActivity

/**
 * Mirrors each select-all value onto activity.requestHelper: enabled when true, disabled when
 * false.
 */
class IncompleteToggleHandler(private val activity: IncompleteActivity) : suspend (Boolean) -> Unit
{
    override suspend fun invoke(isSelectAll: Boolean)
    {
        if (isSelectAll)
        {
            activity.requestHelper.enable(activity)
        }
        else
        {
            activity.requestHelper.disable(activity)
        }
    }
}
