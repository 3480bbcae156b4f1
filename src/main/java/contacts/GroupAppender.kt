/*
 * Holds one contact's fields and, when handed its phone list, appends a contact bean to the group
 * keyed by that name. If no group exists for the name, nothing is added.
 */
package contacts

import android.net.Uri
import unnamed.ContactBean
import unnamed.ContactPhoneBean

class GroupAppender(
    private val groups: MutableMap<String, MutableList<ContactBean>>,
    private val name: String,
    private val contactId: String,
    private val photoUri: Uri,
    private val hasPhoneNumber: String
) : ContactPhonesCallback {
    override fun invoke(phones: List<ContactPhoneBean>?) {
        groups[name]?.add(ContactBean(contactId, name, photoUri, hasPhoneNumber, phones))
    }

}
