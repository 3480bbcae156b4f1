package app.ui

import android.app.Activity
import dialog.DialogAction

/**
 * What a CommonDialog's buttons act on (see DialogClickListener): 0 delete contacts, 1 delete
 * incomplete contacts, 2 the free trial, any other type logs out from the settings.
 */
class DialogActionImpl(val activity: Activity, val type: Int) : DialogAction

typealias DeleteConfirmCallback = DialogActionImpl
typealias IncompleteCallback = DialogActionImpl
