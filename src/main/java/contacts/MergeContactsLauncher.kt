/*
 * Merges the phone numbers the user selected into one contact, the contact of the first selected
 * entry. run filters the selection, hands a single pick to ContactsViewModel.deleteContacts, and
 * otherwise trims the target's unselected numbers. It then copies numbers from the other selected
 * contacts onto the target's first raw contact. Each path through a non-null target emits true or
 * false into results, and the loading state is hidden at the end.
 */
package contacts

import android.content.ContentResolver
import android.content.ContentValues
import android.provider.ContactsContract
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.io.use
import unnamed.ContactBean
import unnamed.ContactPhoneBean

class MergeContactsLauncher(
    private val viewModel: ContactsViewModel,
    private val contacts: List<ContactPhoneBean>,
    private val selectedMap: HashMap<Int, Boolean>,
    private val contentResolver: ContentResolver,
    private val allContacts: List<ContactBean>
) {
    suspend fun run() {
        viewModel.setLoadingMessage(null)
        withContext(Dispatchers.IO) {
            val selectedContacts = arrayListOf<ContactPhoneBean>()
            val selectedWithNumber = mutableListOf<ContactPhoneBean>()
            for (index in contacts.indices) {
                // A position missing from selectedMap counts as selected. Only a stored false or
                // null excludes it, so with three entries and {1: false}, entries 0 and 2 are
                // selected.
                if (selectedMap.containsKey(index) && selectedMap[index] != true) {
                    continue
                }
                selectedContacts.add(contacts[index])
                // Only entries with a number are candidates for the copy step.
                contacts[index].number?.run { selectedWithNumber.add(contacts[index]) }
            }
            if (selectedContacts.isEmpty()) {
                viewModel.results.emit(false)
                return@withContext
            }
            // With one pick, the result comes from deleteContacts and no numbers are moved.
            if (selectedContacts.size == 1) {
                val r = viewModel.deleteContacts(contentResolver, allContacts, selectedContacts)
                if (r.isSuccess) {
                    viewModel.results.emit(true)
                }
                if (r.isFailure) {
                    viewModel.results.emit(false)
                }
                return@withContext
            }
            // When this contact id is null nothing below runs and no result is emitted, though the
            // loading state is still hidden.
            val bindId = selectedContacts[0].contactId
            if (bindId != null) {
                val deleteContacts = mutableListOf<ContactPhoneBean>()
                // Gathers every phone of the target contact, across each ContactBean that shares
                // its id.
                allContacts.forEach { cs ->
                    cs.contactId?.run {
                        if (this == bindId) {
                            cs.phones?.let {
                                deleteContacts.addAll(it)
                            }
                        }
                    }
                }

                // Remove numbers of the target contact that were not selected
                if (deleteContacts.size > 1) {
                    // A phone survives when some selected entry of the target has an equal number.
                    // The labelled return only ends the current inner iteration, and keep stays
                    // true.
                    deleteContacts.forEach {
                        var keep = false
                        selectedContacts.forEach { cs ->
                            cs.contactId?.run {
                                if (this == bindId && cs.number.equals(it.number)) {
                                    keep = true
                                    return@forEach
                                }
                            }
                        }
                        if (!keep) {
                            it.number?.run {
                                // Removes data rows of the target whose data1 column equals the
                                // number, so duplicate rows of one number go together.
                                contentResolver.delete(
                                    ContactsContract.Data.CONTENT_URI, "contact_id = ? AND data1 = ?",
                                    arrayOf(bindId.toLong().toString(), this)
                                )
                            }
                        }
                    }
                }

                val cursor = contentResolver.query(
                    ContactsContract.RawContacts.CONTENT_URI, arrayOf(ContactsContract.RawContacts._ID),
                    ContactsContract.RawContacts.CONTACT_ID + " = ?", arrayOf(bindId.toLong().toString()), null
                )
                // use closes the cursor, and only the first raw contact of the target gets new
                // numbers.
                val rawContactId: Long? = cursor?.use {
                    if (it.moveToFirst()) {
                        it.getLong(it.getColumnIndex(ContactsContract.RawContacts._ID))
                    } else {
                        null
                    }
                }
                cursor?.close()

                // Copy numbers selected from other contacts onto the target raw contact
                var successCount = 0
                selectedWithNumber.forEach { cs ->
                    cs.contactId?.run {
                        // Entries that already belong to the target are not inserted again. The
                        // source contacts are left unchanged here.
                        if (bindId.toLong() != toLong()) {
                            val phones = contentResolver.insert(
                                ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                                    put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                                    put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                    put(ContactsContract.CommonDataKinds.Phone.NUMBER, cs.number)
                                    put(ContactsContract.CommonDataKinds.Phone.TYPE, cs.type)
                                    put(ContactsContract.CommonDataKinds.Phone.LABEL, cs.label)
                                }
                            )
                            if (phones != null) {
                                successCount++
                            }
                        }
                    }
                }
                // One successful insert is enough to report true, so for three copies with one
                // failure the result is still true.
                if (successCount > 0) {
                    viewModel.results.emit(true)
                } else {
                    viewModel.results.emit(false)
                }
            }
        }
        // Runs after withContext returns, so it covers the empty, single and merge paths alike.
        viewModel.loadingState.hide()
    }
}

/** The merge screen's call: the selection map is MergeAdapter's (position -> checked). */
@Suppress("UNCHECKED_CAST")
suspend fun doMergeContacts(
    resolver: ContentResolver,
    viewModel: ContactsViewModel,
    selectedMap: HashMap<*, *>,
    phones: List<ContactPhoneBean>,
    allContacts: List<ContactBean>
) = MergeContactsLauncher(viewModel, phones, selectedMap as HashMap<Int, Boolean>, resolver, allContacts).run()
