/*
 * Handles CommonDialog clicks according to the code the listener was built with: 0 and 1 for the
 * two buttons, and any other value runs the dialog's cancelAction. For the buttons, it dismisses
 * the dialog and then casts dialog.action to DialogActionImpl. The action's type selects both the
 * host activity class and the work to do: launching a delete job in the view model's scope,
 * opening another screen, bumping a usage counter, or logging out.
 */
package dialog

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import prefs.AppPrefsHolder
import prefs.PrefsEditorWrapper
import app.ui.DialogActionImpl
import account.AccountManager
import com.ellerix.dback.ContactManagerActivity
import com.ellerix.dback.DeleteContactActivity
import com.ellerix.dback.IncompleteActivity
import com.ellerix.dback.MainActivity
import com.ellerix.dback.PurchaseActivity
import com.ellerix.dback.SettingActivity
import contacts.DeleteIncompleteContactsJob
import contacts.DeleteContactsJob
import kotlinx.coroutines.launch

class DialogClickListener(private val dialog: CommonDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Dismissal comes first, so the dialog closes even when no action is attached.
                dialog.dismiss()
                val action = dialog.action
                if (action != null) {
                    // Precondition: action type 0 needs DeleteContactActivity, 1 needs
                    // IncompleteActivity, 2 needs MainActivity, and other types on code 1 need
                    // SettingActivity; any other pairing throws ClassCastException.
                    val actionImpl = action as DialogActionImpl
                    val activity = actionImpl.activity
                    val actionType = actionImpl.type
                    when (actionType) {
                        0 -> {
                            val adapter = (activity as DeleteContactActivity).contactAdapter
                            // Without an adapter there is no selection map, so no job is started.
                            if (adapter != null) {
                                val viewModel = activity.lazyViewModel.value
                                val selectedMap = adapter.selectedStates
                                val syncJob = DeleteContactsJob(
                                    viewModel,
                                    activity.contentResolver,
                                    selectedMap
                                )
                                // Launched in viewModelScope, so the job outlives the dismissed
                                // dialog and is cancelled when the view model is cleared.
                                viewModel.viewModelScope.launch { syncJob.run() }
                            }
                        }
                        1 -> {
                            val adapter = (activity as IncompleteActivity).contactAdapter
                            if (adapter != null) {
                                val viewModel = activity.viewModel
                                // This activity's adapter exposes its selection as selectionMap
                                // rather than selectedStates.
                                val selectedMap = adapter.selectionMap
                                val scanJob = DeleteIncompleteContactsJob(
                                    viewModel,
                                    activity.contentResolver,
                                    selectedMap
                                )
                                viewModel.viewModelScope.launch { scanJob.run() }
                            }
                        }
                        2 -> {
                            (activity as MainActivity).start(PurchaseActivity::class)
                        }
                    }
                }
            }
            1 -> {
                dialog.dismiss()
                val action = dialog.action
                if (action != null) {
                    val actionImpl = action as DialogActionImpl
                    val activity = actionImpl.activity
                    val actionType = actionImpl.type
                    when (actionType) {
                        // Types 0 and 1 only dismiss the dialog on this button.
                        0, 1 -> {
                        }
                        2 -> {
                            // The count from AccountManager is written back plus one under
                            // contact_free_used_count, so 2 becomes 3 before
                            // ContactManagerActivity opens.
                            val contactFreeUsedCount =
                                AccountManager.getContactFreeUsedCount()
                            val sharedPreferences = AppPrefsHolder.instance().prefs
                            val prefsEditor = PrefsEditorWrapper(sharedPreferences)
                            prefsEditor.editor.putInt("contact_free_used_count", contactFreeUsedCount + 1)
                            // apply() updates the in-memory prefs at once and writes to disk
                            // asynchronously.
                            prefsEditor.editor.apply()
                            ContactManagerActivity.start(activity as MainActivity)
                        }
                        else -> {
                            // Reached by any type other than 0 to 2, for example 3: it logs out,
                            // then returns RESULT_OK to the caller and finishes.
                            AccountManager.instance().getAccount().logout()
                            (activity as SettingActivity).apply {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }
                }
            }
            else -> dialog.cancelAction.invoke()
        }
    }

}
