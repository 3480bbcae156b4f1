/*
 * Ignores a null merge result. True toasts success and finishes the screen with RESULT_OK, and
 * false toasts failure.
 */
package app.ui

import android.app.Activity
import com.ellerix.dback.MergeContactActivity
import toast.ToastHelper

suspend fun MergeContactActivity.MergeContactResultCollector(mergeResult: Boolean?) {
    if(mergeResult == null) return
    if (mergeResult) {
        ToastHelper.show("merge success")
        setResult(Activity.RESULT_OK)
        finish()
    } else {
        ToastHelper.show("merge failure")
    }
}
