/*
 * Reacts to every non-null value, true or false alike, by toasting the password-reset message and
 * finishing the activity; null emissions are ignored.
 */
package app.ui

import com.ellerix.dback.ForgetPswActivity
import com.ellerix.dback.R
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastHelper

class ForgetPswResultCollector(
    private val activity: ForgetPswActivity
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        if (value == null) {
            return
        }
        val str = activity.getString(R.string.password_reset_successfully)
        ToastHelper.show(str)
        activity.finish()
    }

}
