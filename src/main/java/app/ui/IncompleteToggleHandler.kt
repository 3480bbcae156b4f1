package app.ui

import com.ellerix.dback.IncompleteActivity

/**
 * Mirrors the view model's busy flag onto activity.requestHelper: the loading dialog shows while
 * true and hides on false.
 */
class IncompleteToggleHandler(private val activity: IncompleteActivity) : suspend (Boolean) -> Unit
{
    override suspend fun invoke(isLoading: Boolean)
    {
        if (isLoading)
        {
            activity.requestHelper.show(activity)
        }
        else
        {
            activity.requestHelper.hide(activity)
        }
    }
}
