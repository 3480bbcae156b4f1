package app.ui

import com.ellerix.dback.IncompleteActivity

/**
 * Mirrors the view model's busy flag onto activity.loadingDialog: the loading dialog shows while
 * true and hides on false.
 */
class IncompleteToggleHandler(private val activity: IncompleteActivity) : suspend (Boolean) -> Unit
{
    override suspend fun invoke(isLoading: Boolean)
    {
        if (isLoading)
        {
            activity.loadingDialog.show(activity)
        }
        else
        {
            activity.loadingDialog.hide(activity)
        }
    }
}
