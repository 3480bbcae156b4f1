/*
 * Reads every contact in sort-key order and keeps only those whose phone flag is not "1", each
 * with a photo URI built from its id. Depending on mode, either the kept list or a pair of counts
 * is posted into the owning view model.
 */
package contacts

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.ContactsContract
import com.ellerix.dback.bean.ContactNumBean
import unnamed.ContactBean

class ContactListLoader(
    private val resolver: ContentResolver,
    private val mode: Int,
    private val owner: ContactScanViewModel
) {

    /**
     * All reading and posting happen inside the use block, so a null cursor from the query posts
     * nothing to the owner.
     */
    suspend fun load() {
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            null,
            null,
            null,
            ContactsContract.Contacts.SORT_KEY_PRIMARY
        )
            ?.use { c ->
                val beanList = mutableListOf<ContactBean>()
                while (c.moveToNext()) {
                    val name = c.getString(c.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                    val contactId =
                        c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))
                    // The photo URI is the contact URI for this id with the photo directory
                    // segment appended, e.g. id 42 gives the contact 42 URI followed by the photo
                    // segment.
                    val uri =
                        ContentUris.withAppendedId(
                            ContactsContract.Contacts.CONTENT_URI,
                            contactId.toLong()
                        )
                            .let { contactUri ->
                                Uri.withAppendedPath(
                                    contactUri,
                                    ContactsContract.Contacts.Photo.CONTENT_DIRECTORY
                                )
                            }
                    val hasPhoneNumber =
                        c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    // Contacts whose flag is "0" or null are the ones kept.
                    if (hasPhoneNumber != "1") {
                        beanList.add(ContactBean(contactId, name, uri, hasPhoneNumber, null))
                    }
                }
                // Mode 2 posts the list itself, and any other mode posts only counts. For example,
                // 50 rows of which 3 lack a flag of "1" give ContactNumBean(3, 50), where 50 is
                // the cursor's total row count.
                if (mode == 2) {
                    owner.incompleteContacts.value = beanList
                } else {
                    owner.contactCounts.value = ContactNumBean(beanList.size, c.count)
                }
                c.close()
            }
    }
}
