/*
 * Deletes the contacts whose row positions, counted in the provider's sort-key order, are marked
 * true in the selection map, and returns false when the query yields no cursor.
 */
package contacts

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.ContactsContract
import java.util.ArrayList
import java.util.HashMap

//
// 删除通讯录
//
class DeleteContactsTask(
    private val resolver: ContentResolver,
    private val selection: HashMap<Int, Boolean>
) {

    fun run(): Boolean {
        val cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY)
            ?: return false

        val ids = ArrayList<String>()
        var index: Int
        var i = 0
        // Position i counts rows in sort-key order, so the selection keys must match a list shown
        // in that same order; a missing key counts as not chosen.
        while (cursor.moveToNext()) {
            if (selection[i] != null && selection[i]!!) {
                index = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                ids.add(cursor.getString(index)!!)
            }
            i++
        }

        var delete = false
        for (id in ids) {
            val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, java.lang.Long.parseLong(id))
            // Each pass overwrites delete, so the result comes from the final id's delete; with no
            // ids it stays false.
            delete = resolver.delete(uri, null, null) > 0
        }

        if (!cursor.isClosed) {
            cursor.close()
        }
        return delete
    }


}
