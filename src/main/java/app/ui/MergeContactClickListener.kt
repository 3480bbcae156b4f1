/*
 * Handles clicks on the merge screen. Listener types 0 and 1 close the activity, and any other
 * type starts a contact merge. The merge needs a non-empty phone list, an adapter selection and
 * the merge contact info extra from the intent. doMergeContacts then runs in the view model's
 * coroutine scope.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.ellerix.dback.MergeContactActivity
import contacts.doMergeContacts
import kotlinx.coroutines.launch
import java.util.HashMap
import unnamed.ContactBean
import toast.ToastHelper

class MergeContactClickListener(private val activity: MergeContactActivity,private val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0, 1 -> {
                activity.finish()
            }
            else -> {
                // This check runs first, so an empty phone list ends the click with a toast before
                // the selection or the intent is read.
                if (activity.phoneBeans.isEmpty()) {
                    ToastHelper.show("no phone number")
                    return
                }

                // A null selection ends the click without merging.
                val contactIds = activity.mergeAdapter.run {
                    when (this.type) {
                        0 -> selection as HashMap<*, *>?
                        else -> selection as HashMap<*, *>?
                    }
                } ?: return

                // A missing intent ends the click. The extra is cast to a list of ContactBean
                // without a type check.
                val contactInfo = (activity.intent ?: return).getSerializableExtra("INTENT_MERGE_CONTACT_INFO") as List<ContactBean>

                activity.lazyViewModel.value.run {
                    val contentResolver = activity.contentResolver
                    val phoneBeans = activity.phoneBeans
                    viewModelScope.launch {
                        // this@run passes the view model itself to doMergeContacts, along with
                        // values captured before the coroutine starts.
                        doMergeContacts(contentResolver, this@run, contactIds, phoneBeans, contactInfo)
                    }
                }
            }
        }
    }
}
