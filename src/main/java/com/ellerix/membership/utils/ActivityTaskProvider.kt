/*
 * Uses a ContentProvider only as a startup hook. Android creates it when the app process starts,
 * before Application.onCreate. Its onCreate registers ActivityTask's lifecycle callbacks on the
 * Application. Every data operation is a stub that returns null or zero rows.
 */
package com.ellerix.membership.utils

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.ellerix.dback.base.ActivityTask

internal class ActivityTaskProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Reading this property loads ActivityTask before its callbacks are taken.
        ActivityTask.activities
        (context!!.applicationContext as Application).run {
            // Re-register so the callbacks are never added twice
            with(ActivityTask.callbacks) {
                unregisterActivityLifecycleCallbacks(this)
                registerActivityLifecycleCallbacks(this)
            }
        }
        // Returning true reports that the provider loaded successfully.
        return true
    }

    override fun query(
            uri: Uri,
            projection: Array<out String>?,
            selection: String?,
            selectionArgs: Array<out String>?,
            sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(
            uri: Uri,
            values: ContentValues?,
            selection: String?,
            selectionArgs: Array<out String>?
    ) = 0
}
