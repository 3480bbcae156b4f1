/*
 * Holds the contacts screen state and the bulk delete used by the merge flow. Callers set a
 * message on loadingState before work, emit the outcome into results, which screens read through
 * resultFlow, and hide loadingState afterwards. deleteContacts fans out one ContactDeleteTask per
 * contact on the caller's coroutine scope and folds their Boolean answers into one Result.
 */
package contacts

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.ContactsContract
import androidx.lifecycle.ViewModel
import tracking.MessageNotifier
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import uistate.LoadingState
import kotlinx.coroutines.coroutineScope
import unnamed.ContactBean
import unnamed.ContactPhoneBean

class ContactsViewModel : ViewModel() {
    private val tracker = MessageNotifier()

    val loadingState = LoadingState()

    /**
     * Starts as null so observers can tell that no outcome has been reported yet, as opposed to
     * true or false.
     */
    val results: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val resultFlow: StateFlow<Boolean?> = results.asStateFlow()

    /**
     * Runs one async delete per entry in allContacts and waits for all of them; the contact of the
     * kept phone stays (ContactDeleteTask). It succeeds only when every other delete removed at
     * least one row.
     */
    suspend fun deleteContacts(
        contentResolver: ContentResolver,
        allContacts: List<ContactBean>,
        selectedContacts: ArrayList<ContactPhoneBean>
    ) = coroutineScope {
        allContacts.map {
            this.async {
                ContactDeleteTask(it, selectedContacts, contentResolver).run()
            }
        }.awaitAll()
            .any { !it }.run {
                // any { !it } is true when at least one task returned false, so a success needs
                // every task to return true. An empty allContacts also gives success, because any
                // on an empty list is false.
                if (!this) Result.success(true)
                else Result.failure(Throwable("delete contact failure"))
            }
    }

    private fun deleteContactById(
        contentResolver: ContentResolver,
        contactId: String?,
        selectedContacts: ArrayList<ContactPhoneBean>
    ): Boolean {
        var deleted = false
        // A null id or one that is zero or negative skips the delete and returns false. Text that
        // is not a number makes toLong throw.
        contactId?.toLong()?.takeIf { it > 0 }?.let {
            val uri = ContactsContract.Contacts.CONTENT_URI
            val contact = ContentUris.withAppendedId(uri, it)
            deleted = contentResolver.delete(contact, null, null) > 0

        }
        return deleted
    }

    fun setLoadingMessage(message: String?) {
        loadingState.setMessage(message)
    }
}
