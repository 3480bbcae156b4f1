/*
 * Keeps three in-memory lists numbered from one shared counter; queries join each phone row to its
 * contact through raw_contact_id, and every call holds the same lock.
 */
package contactsprovider

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import java.io.File

/**
 * Stands for Android's contacts provider (authority `com.android.contacts`), which Robolectric lacks.
 * Contacts, their raw contacts and their phone rows live in memory and answer the calls the app
 * makes: Contacts (sorted by sort_key, with has_phone_number), Phone and RawContacts by
 * `contact_id = ?`, Data delete by `contact_id = ? AND data1 = ?`, Data insert and
 * `Contacts/<id>` delete. The host registers it (Robolectric `buildContentProvider(...).create(info)`)
 * and fills it with [fill]: one contact a line, `name, phone, phone...`; an empty name is a
 * contact without a name.
 */
class ContactsProviderStub : ContentProvider() {
    private val contacts = mutableListOf<Map<String, Any?>>()
    private val rawContacts = mutableListOf<Map<String, Any?>>()
    private val data = mutableListOf<Map<String, Any?>>()
    private var nextId = 1L

    private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS)
        addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT)
        addURI(ContactsContract.AUTHORITY, "data/phones", PHONES)
        addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS)
        addURI(ContactsContract.AUTHORITY, "data", DATA)
    }

    override fun onCreate() = true

    fun fill(file: File) = fill(file.readLines())

    @Synchronized
    fun fill(lines: Iterable<String>) = lines.filter { it.isNotBlank() }.forEach { line ->
        val fields = line.split(",").map { it.trim() }
        val contactId = nextId++
        contacts.add(mapOf("_id" to contactId, "display_name" to fields[0].ifEmpty { null }, "sort_key" to fields[0].ifEmpty { null }))
        val rawId = nextId++
        rawContacts.add(mapOf("_id" to rawId, "contact_id" to contactId))
        fields.drop(1).filter { it.isNotEmpty() }.forEach {
            data.add(mapOf("_id" to nextId++, "raw_contact_id" to rawId, "mimetype" to Phone.CONTENT_ITEM_TYPE, "data1" to it, "data2" to Phone.TYPE_MOBILE, "data3" to null))
        }
    }

    private fun dataRows() = data.map { row -> row + ("contact_id" to rawContacts.first { it["_id"] == row["raw_contact_id"] }["contact_id"]) }

    private fun phoneRows() = dataRows().filter { it["mimetype"] == Phone.CONTENT_ITEM_TYPE }

    private fun contactRows() = phoneRows().map { it["contact_id"] }.toSet().let { withPhone ->
        contacts.map { it + ("has_phone_number" to if (it["_id"] in withPhone) 1 else 0) }
    }

    /** Rows matching a selection of `column = ?` terms joined by AND, the only form the app sends. */
    private fun List<Map<String, Any?>>.where(selection: String?, args: Array<out String>?): List<Map<String, Any?>> {
        val columns = selection?.split(" AND ")?.map {
            // Any other selection throws IllegalArgumentException here, where the real provider
            // accepts any SQL WHERE clause.
            require(it.trim().endsWith("= ?")) { "unsupported selection: $selection" }
            it.substringBefore("=").trim()
        } ?: return this
        return filter { row -> columns.withIndex().all { (i, column) -> row[column]?.toString() == args!![i] } }
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val match = matcher.match(uri)
        // The sort order is taken as one column name and sorted case-insensitively with nulls
        // first, unlike the real provider, which takes an SQL ORDER BY clause.
        val rows = when (match) {
            CONTACTS -> contactRows()
            PHONES -> phoneRows()
            RAW_CONTACTS -> rawContacts
            else -> return null
        }.where(selection, selectionArgs).let { rows ->
            if (sortOrder == null) rows else rows.sortedWith(compareBy(nullsFirst(String.CASE_INSENSITIVE_ORDER)) { it[sortOrder] as String? })
        }
        val columns = projection ?: COLUMNS.getValue(match)
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = when (matcher.match(uri)) {
        CONTACT -> {
            val id = ContentUris.parseId(uri)
            val rawIds = rawContacts.filter { it["contact_id"] == id }.map { it["_id"] }
            data.removeAll { it["raw_contact_id"] in rawIds }
            rawContacts.removeAll { it["_id"] in rawIds }
            if (contacts.removeAll { it["_id"] == id }) 1 else 0
        }
        DATA -> {
            val ids = dataRows().where(selection, selectionArgs).map { it["_id"] }
            data.removeAll { it["_id"] in ids }
            ids.size
        }
        else -> throw IllegalArgumentException("unsupported delete: $uri")
    }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        require(matcher.match(uri) == DATA && values != null) { "unsupported insert: $uri" }
        val rawId = values.getAsLong("raw_contact_id")
        require(rawContacts.any { it["_id"] == rawId }) { "raw_contact_id is required" }
        val id = nextId++
        data.add(mapOf("_id" to id, "raw_contact_id" to rawId, "mimetype" to values.getAsString("mimetype"),
            "data1" to values.getAsString("data1"), "data2" to values.getAsInteger("data2"), "data3" to values.getAsString("data3")))
        return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id)
    }

    /**
     * Updates always throw here, where the real provider supports them.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        throw UnsupportedOperationException("the app makes no update")

    /**
     * Gives no MIME type for any URI, unlike the real provider.
     */
    override fun getType(uri: Uri): String? = null

    private companion object {
        const val CONTACTS = 1
        const val CONTACT = 2
        const val PHONES = 3
        const val RAW_CONTACTS = 4
        const val DATA = 5
        val COLUMNS = mapOf(
            CONTACTS to arrayOf("_id", "display_name", "sort_key", "has_phone_number"),
            PHONES to arrayOf("_id", "raw_contact_id", "contact_id", "mimetype", "data1", "data2", "data3"),
            RAW_CONTACTS to arrayOf("_id", "contact_id"),
        )
    }
}
