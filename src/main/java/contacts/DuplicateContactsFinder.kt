/*
 * Groups all contacts by display name to find names shared by more than one contact, then posts
 * those groups to the view model. Contacts whose phone flag is not "1" are added to their name's
 * group directly. The others go through owner.queryContacts with a GroupAppender, which appends
 * them once their phones are delivered. Progress messaging wraps the scan only when showProgress
 * is set.
 */
package contacts

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.ContactsContract
import unnamed.ContactBean

class DuplicateContactsFinder(
    private val showProgress: Boolean,
    private val owner: ContactScanViewModel,
    private val resolver: ContentResolver
) {

    suspend fun find() {
        if (showProgress) {
            owner.postMessage(null)
        }
        // LinkedHashMap keeps names in first-seen order, so groups come out in the cursor's
        // sort-key order.
        val groups =
            LinkedHashMap<String, MutableList<ContactBean>>()
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            null,
            null,
            null,
            ContactsContract.Contacts.SORT_KEY_PRIMARY
        )?.use { c ->
            while (c.moveToNext()) {
                val name = c.getString(c.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                // Rows with a null display name are skipped and never grouped.
                name ?: continue
                // The group is created before the phone branch, so both paths find a list to
                // append to.
                if (!groups.containsKey(name)) {
                    groups[name] = mutableListOf()
                }
                val contactId =
                    c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))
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
                if (hasPhoneNumber == "1") {
                    // Here the bean is added by the GroupAppender callback rather than directly,
                    // carrying the phone list that the callback receives.
                    owner.queryContacts(
                        resolver,
                        contactId,
                        GroupAppender(
                            groups,
                            name,
                            contactId,
                            uri,
                            hasPhoneNumber
                        )
                    )
                } else {
                    groups[name]?.add(ContactBean(contactId, name, uri, hasPhoneNumber, null))
                }
            }
            c.close()
            // Only names holding more than one bean are posted, e.g. two "Ann" contacts and one
            // "Bob" yield a single two-item group.
            owner.duplicateGroups.value = groups.values.toList().filter { it.size > 1 }
        }
        if (showProgress) {
            owner.progress.hide()
        }
    }
}
