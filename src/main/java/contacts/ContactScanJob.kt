package contacts

import android.content.ContentResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ContactBean

class ContactScanJob(
    private val owner: ContactsViewModel2,
    private val resolver: ContentResolver,
    private val contactMap: HashMap<String, MutableList<ContactBean>>
) {

    suspend fun scan() {
        owner.postMessage(null)
        // The delete task runs on the IO dispatcher, and its result reaches feedbackState only
        // after it completes.
        val result = withContext(Dispatchers.IO) {
            DeleteSelectedContactsTask(resolver, contactMap).execute()
        }
        owner.feedbackState.value = result
        owner.messages.hide()
    }

}
