/*
 * Shows the activity's loading dialog while the state is true and hides it when the state is
 * false.
 */
package app.ui

import com.ellerix.dback.DeleteContactActivity

suspend fun DeleteContactActivity.DeleteContactStateCollector(result: Boolean) {
    if (result) {
        loadingDialog.show(this)
    } else {
        loadingDialog.hide(this)
    }
}
