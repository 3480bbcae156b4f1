/*
 * Opens the home screen under Robolectric and checks its service grid and the contacts entry while
 * logged out. Each test measures the grid and lays it out at 1080 by 1920, so its children exist
 * to read and tap. Started screens are read, and taken off the queue, through
 * shadowOf(activity).nextStartedActivity.
 */
package com.ellerix.dback

import android.Manifest
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** App start and home tiles, service tile, contacts entry logged out. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Null when nothing was started since the last read.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun homeShowsTheSixServiceTiles() {
        // The manifest's application class is App.
        assertTrue(app is App)
        val activity = home()
        val grid = activity.binding.rvService
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        assertEquals(6, grid.adapter!!.itemCount)
        val titles = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf(R.string.photo_recover, R.string.video_recover, R.string.message_recover,
            R.string.file_recover, R.string.kik_recover, R.string.whatsapp_recover).map(app::getString), titles)
    }

    @Test
    fun tileAndContactsEntryWhenLoggedOut() {
        val activity = home()
        val grid = activity.binding.rvService
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // Logged out, a service tile leads to purchase.
        grid.getChildAt(0).performClick()
        assertEquals(PurchaseActivity::class.java.name, started(activity))

        activity.binding.ivContact.performClick()
        shadowOf(activity).lastRequestedPermission.let { request ->
            assertEquals(124, request.requestCode)
            // The contacts icon requests permissions with code 124. Answering both as denied (-1)
            // shows a Permission Denied toast.
            activity.onRequestPermissionsResult(124, request.requestedPermissions, intArrayOf(-1, -1))
        }
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        activity.binding.ivContact.performClick()
        // Once both are granted, the icon skips the request and, logged out, also leads to
        // purchase.
        assertEquals(PurchaseActivity::class.java.name, started(activity))
    }
}
