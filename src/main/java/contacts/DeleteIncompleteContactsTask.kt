/*
 * Deletes the contacts without a phone number that the user ticked. It reads every contact in
 * SORT_KEY_PRIMARY order, keeps a counter that moves only over rows without a phone, and collects
 * the ids whose counter position is true in selectedMap. It then deletes each collected contact by
 * id and reports whether at least one delete removed a row.
 */
package contacts

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.provider.ContactsContract

class DeleteIncompleteContactsTask(
    private val contentResolver: ContentResolver,
    private val selectedMap: HashMap<Int, Boolean>
) {
    suspend fun run(): Boolean {
        var hasDeleted = false
        // The keys of selectedMap are positions in the list of contacts without a phone number
        // (ContactListLoader's), so only those rows of this SORT_KEY_PRIMARY order are counted.
        val c: Cursor? = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            null,
            null,
            null,
            ContactsContract.Contacts.SORT_KEY_PRIMARY
        )
        var i = 0
        val deleteIds: MutableList<String> = mutableListOf()
        // A null cursor returns false before any delete.
        if (c == null) {
            return hasDeleted
        }
        while (c.moveToNext()) {
            // Rows with a phone skip i++ too, so i is a position among phone-less rows only. For
            // rows A (phone), B (none), C (none), B is 0 and C is 1, and {1: true} deletes only C.
            if (c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) == "1") continue
            if (selectedMap[i] == true) {
                val contactId = c.getString(
                    c.getColumnIndex(ContactsContract.Contacts._ID)
                )!!
                deleteIds.add(contactId)
            }
            i++
        }
        deleteIds.forEachIndexed { _, id ->
            val contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id.toLong())
            // The delete sits left of || so it runs for every id even after hasDeleted is already
            // true.
            hasDeleted = contentResolver.delete(contact, null, null) > 0 || hasDeleted
        }
        if (!c.isClosed) {
            c.close()
        }
        return hasDeleted
    }
}
