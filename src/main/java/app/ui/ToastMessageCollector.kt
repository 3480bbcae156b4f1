/*
 * Passes each message string unchanged to ToastHelper.show.
 */
package app.ui

import toast.ToastHelper

class ToastMessageCollector {

    suspend fun emit(it: String) {
        ToastHelper.show(it)
    }
}
