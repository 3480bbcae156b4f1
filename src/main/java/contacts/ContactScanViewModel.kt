package contacts

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellerix.dback.bean.ContactNumBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.MessageNotifier
import uistate.LoadingState
import unnamed.ContactBean

/**
 * The contact manager's reads of the contacts provider: the counts, the contacts without a phone,
 * the groups of contacts sharing a name, and the delete of chosen contacts without a phone.
 */
class ContactScanViewModel : ViewModel() {

    //-------------------------------------------------------------------------
    // State
    //-------------------------------------------------------------------------

    init {
        MessageNotifier()
    }

    val progress = LoadingState()

    /**
     * Each state starts as null, meaning nothing has reported yet.
     */

    // The groups of two or more contacts sharing a display name.
    val duplicateGroups = MutableStateFlow<List<List<ContactBean>>?>(null)
    val duplicateGroupsFlow = duplicateGroups.asStateFlow()

    // The contacts without a phone number (load mode 2).
    val incompleteContacts = MutableStateFlow<List<ContactBean>?>(null)
    val incompleteContactsFlow = incompleteContacts.asStateFlow()

    // Whether the delete of the chosen contacts without a phone removed any.
    val incompleteDeleted = MutableStateFlow<Boolean?>(null)
    val incompleteDeletedFlow = incompleteDeleted.asStateFlow()

    // How many contacts lack a phone number, out of all (any other load mode).
    val contactCounts = MutableStateFlow<ContactNumBean?>(null)
    val contactCountsFlow = contactCounts.asStateFlow()


    //-------------------------------------------------------------------------
    // Functions
    //-------------------------------------------------------------------------

    fun syncContacts(contentResolver: ContentResolver, showProgress: Boolean) {
        viewModelScope.launch {
            // The finder gets this view model so it can report through its states. viewModelScope
            // cancels it when the view model is cleared.
            DuplicateContactsFinder(showProgress, this@ContactScanViewModel, contentResolver).find()
        }
    }


    fun updateContacts(contentResolver: ContentResolver, mode: Int) {
        viewModelScope.launch {
            ContactListLoader(contentResolver, mode, this@ContactScanViewModel).load()
        }
    }




    fun postMessage(message: String?) {
        progress.show(message)
    }

    /**
     * An empty result reaches the collector as null, never as an empty list. With a null collector
     * the result is dropped.
     */
    suspend fun queryContacts(resolver: ContentResolver, contactId: String, collector: ContactPhonesCallback?) {
        // The phone query runs on Dispatchers.IO so the calling thread is not blocked by the
        // content provider.
        val result = withContext(Dispatchers.IO) {
            ContactPhonesLoader(resolver, contactId).load()
        }

        if (result.isNotEmpty()) {
            collector?.invoke(result)
        } else {
            collector?.invoke(null)
        }
    }

}
