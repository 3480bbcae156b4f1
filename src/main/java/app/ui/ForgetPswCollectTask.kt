/*
 * Collects the view model's reset results with a ForgetPswResultCollector, suspending the caller
 * while collection runs.
 */
package app.ui

import com.ellerix.dback.ForgetPswActivity

class ForgetPswCollectTask(
    private val activity: ForgetPswActivity
) {

    suspend fun execute() {
        val resetResult = activity.viewModel.resetResult
        resetResult.collect(ForgetPswResultCollector(activity = activity))
    }

}
