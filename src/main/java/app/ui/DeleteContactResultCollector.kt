/*
 * Ignores a null delete result. True clears every selection and finishes the screen with
 * RESULT_OK. False shows a failure toast.
 */
package app.ui

import android.app.Activity
import com.ellerix.dback.DeleteContactActivity
import toast.ToastHelper

suspend fun DeleteContactActivity.DeleteContactResultCollector(result: Boolean?) {
    if(result == null) return
    if (result) {
        selectAll = false
        contactAdapter?.setAllSelected(false)
        this.setResult(Activity.RESULT_OK)
        finish()
    } else {
        ToastHelper.show("delete failure")
    }
}
