/*
 * Loads the phone rows of one contact and turns each into a bean with a localized type label. Rows
 * that repeat an earlier number and label are skipped.
 */
package contacts

import android.content.ContentResolver
import android.provider.ContactsContract
import holder.AppHolder
import unnamed.ContactPhoneBean

class ContactPhonesLoader(
    private val resolver: ContentResolver,
    private val contactId: String
) {

    /**
     * Returns an empty list when the query yields no cursor. The method does no thread switching
     * itself, so the caller decides where the query runs.
     */
    suspend fun load(): ArrayList<ContactPhoneBean> {
        val cursor =
            resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contactId), null
            )
        val list = arrayListOf<ContactPhoneBean>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val phoneNum =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val phoneName =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL))
                val phoneType =
                    cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                // getTypeLabel resolves the type to a resource string and uses the row's LABEL
                // only for the custom type. It needs AppHolder.application to be set, else the !!
                // throws.
                val typeLabel = ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                    AppHolder.application!!.resources, phoneType,
                    phoneName
                ).toString()
                // The duplicate check is a linear scan over beans already added. A row is dropped
                // only if an earlier bean has the same non-null number and label, e.g. two "12345"
                // Mobile rows give one bean. Rows with a null number never match.
                var contains: Boolean = false
                for (b in list) {
                    if (b.number != null && b.number == phoneNum &&
                        b.typeLabel != null && b.typeLabel == typeLabel
                    ) {
                        contains = true
                        break
                    }
                }
                if (!contains) {
                    list.add(ContactPhoneBean(contactId, phoneNum, typeLabel, typeLabel, phoneType))
                }
            }
            cursor.close()
        }
        return list
    }
}
