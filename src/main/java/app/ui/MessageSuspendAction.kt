/*
 * Shows each collected message string as a toast through ToastHelper.
 */
package app.ui

import toast.ToastHelper

class MessageSuspendAction : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        ToastHelper.show(message)
    }
}
