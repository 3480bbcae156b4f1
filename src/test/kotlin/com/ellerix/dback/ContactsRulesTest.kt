/*
 * Checks duplicate detection and merging directly on ContactScanViewModel, ContactsViewModel and
 * doMergeContacts, without any screen, over the provider that contacts() fills. ContactsTesting,
 * also here, registers and fills that provider, lists what it holds as name:phones in sort order,
 * and polls the main looper while background work ends.
 */
package com.ellerix.dback

import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.ellerix.dback.ContactsTesting.contacts
import com.ellerix.dback.ContactsTesting.stored
import com.ellerix.dback.ContactsTesting.waitFor
import contacts.ContactsViewModel
import contacts.ContactScanViewModel
import contacts.doMergeContacts
import contactsprovider.ContactsProviderStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ContactBean

@RunWith(RobolectricTestRunner::class)
class ContactsRulesTest {
    private val resolver get() = RuntimeEnvironment.getApplication().contentResolver

    /**
     * syncContacts posts duplicateGroups from background work, so the value is polled until it is
     * no longer null.
     */
    private fun groups(): List<List<ContactBean>> = ContactScanViewModel().run {
        syncContacts(resolver, false)
        waitFor { duplicateGroups.value != null }
        duplicateGroups.value!!
    }

    @Test
    fun duplicatesShareTheExactNameAndListEachPhoneOnce() {
        // Grouping needs the exact name. ann stays out of Ann's group, and the two nameless
        // contacts form no group; Ann without phones still joins and shows null phones.
        contacts("Ann, 1, 1", "ann, 2", "Ann", ",", ",", "Bob, 3", "Cid, 4", "Bob, 5")
        // Contact 1 is the first Ann, and its raw contact id is needed to attach another data row
        // to it.
        val rawAnn = resolver.query(ContactsContract.RawContacts.CONTENT_URI, arrayOf("_id"), "contact_id = ?", arrayOf("1"), null)!!
            .use { it.moveToFirst(); it.getLong(0) }
        resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put("raw_contact_id", rawAnn); put("mimetype", Phone.CONTENT_ITEM_TYPE); put("data1", "1"); put("data2", Phone.TYPE_WORK)
        })
        val shown = groups().map { group -> group.map { c -> "${c.name}:${c.phones?.map { "${it.number}/${it.typeLabel}" }}" } }
        // Ann's repeated 1 is listed once, but the 1 added as a work phone stays, so phones are
        // kept apart by number and type.
        assertEquals(listOf(listOf("Ann:[1/Mobile, 1/Work]", "Ann:null"), listOf("Bob:[3/Mobile]", "Bob:[5/Mobile]")), shown)
    }

    @Test
    fun mergeOfNoPhoneFailsAndOfOnePhoneKeepsOnlyItsContact() {
        contacts("Ann, 1", "Ann, 2", "Ann", "Bob, 3")
        val group = groups().single()
        val phones = group.flatMap { it.phones.orEmpty() }
        val merge = ContactsViewModel()
        // With both phones marked false, the merge reports false and the provider is unchanged.
        runBlocking { doMergeContacts(resolver, merge, hashMapOf(0 to false, 1 to false), phones, group) }
        assertEquals(false, merge.results.value)
        assertEquals(listOf("Ann:1", "Ann:2", "Ann:", "Bob:3"), stored())

        runBlocking { doMergeContacts(resolver, merge, hashMapOf(0 to false), phones, group) }
        assertEquals(true, merge.results.value)
        // With only index 0 marked false, phone 2 is left. The group collapses to the Ann holding
        // it, and the other two Anns are deleted.
        assertEquals(listOf("Ann:2", "Bob:3"), stored())
    }
}

/** The contacts provider stand-in under Robolectric, and what it holds. */
object ContactsTesting {
    /** Registers the stand-in and fills it, one contact a line. */
    fun contacts(vararg lines: String): ContactsProviderStub =
        Robolectric.buildContentProvider(ContactsProviderStub::class.java)
            .create(ProviderInfo().apply { authority = ContactsContract.AUTHORITY }).get().apply { fill(lines.asList()) }

    /** Each contact as "name:phone phone", in sort order. */
    fun stored(): List<String> = RuntimeEnvironment.getApplication().contentResolver.let { cr ->
        cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndex("display_name")) to c.getString(c.getColumnIndex("_id")) else null }.toList()
        }.map { (name, id) ->
            cr.query(Phone.CONTENT_URI, null, "contact_id = ?", arrayOf(id), null)!!.use { c ->
                generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndex("data1")) else null }.joinToString(" ", "$name:")
            }
        }
    }

    /** Runs the main looper until [done], while background loads and jobs finish. */
    fun waitFor(done: () -> Boolean) {
        // Up to 1000 rounds of idle plus a 10 ms sleep, about 10 seconds, before failing; the
        // sleep gives background threads time between idles.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
