/*
 * Shows the activity's loading dialog for a true state and hides it for false.
 */
package app.ui

import com.ellerix.dback.MergeContactActivity

suspend fun MergeContactActivity.MergeContactStateCollector(result: Boolean) {
    if (result) {
        loadingDialog.show(this)
    } else {
        loadingDialog.hide(this)
    }
}
