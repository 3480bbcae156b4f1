/*
 * Deletes a contact by id through the content resolver, returning true when a row went and false
 * for a null id.
 */
package contacts

import android.content.ContentUris
import android.provider.ContactsContract
import unnamed.ContactBean
import unnamed.ContactPhoneBean

class ContactDeleteTask(private val contact: ContactBean, private val phones: List<ContactPhoneBean>, private val resolver: android.content.ContentResolver) {
    suspend fun run() : Boolean{
        return contact.id?.let {
            // Needs a non-empty phones list; an id equal to the first phone's contactId skips
            // deletion and returns true.
            if (it != phones[0].contactId) {
                val id = it.toLong()
                val uri =
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
                resolver.delete(uri, null, null) > 0
            } else {
                true
            }
        }?: false
    }
}
