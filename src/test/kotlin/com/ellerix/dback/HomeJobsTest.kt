package com.ellerix.dback

import android.Manifest
import android.os.Looper
import android.widget.TextView
import account.AccountManager
import launcher.CoroutineLauncher
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefsHolder
import util.CoroutineUtils

/** J1 app start and home tiles, J2 service tile, J3 contacts entry. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    private val state = StubServer.start()
    private val account = AccountManager.instance()


    @After
    fun settle() {
        account.logout()
        waitFor { (account.userMember.value == (null to null)).takeIf { it } }
    }

    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun homeShowsTheSixServiceTiles() {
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
        grid.getChildAt(0).performClick()
        assertEquals(PurchaseActivity::class.java.name, started(activity))

        activity.binding.ivContact.performClick()
        shadowOf(activity).lastRequestedPermission.let { request ->
            assertEquals(124, request.requestCode)
            activity.onRequestPermissionsResult(124, request.requestedPermissions, intArrayOf(-1, -1))
        }
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        activity.binding.ivContact.performClick()
        assertEquals(PurchaseActivity::class.java.name, started(activity))
    }

    @Test
    fun contactsEntryLoggedInOffersThreeFreeTrialsThenPurchase() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        CoroutineUtils.scope().launch { account.loginByCode("trial@example.com", CoroutineLauncher.encodePassword("Secret123")!!, "Tia") }
        waitFor { account.userMember.value.second }
        val activity = home()
        activity.binding.ivContact.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_positive).performClick()
        assertEquals(1, AccountManager.getContactFreeUsedCount())
        assertEquals(ContactManagerActivity::class.java.name, started(activity))

        AppPrefsHolder.instance().prefs.edit().putInt("contact_free_used_count", 3).commit()
        activity.binding.ivContact.performClick()
        assertEquals(PurchaseActivity::class.java.name, started(activity))

        state.makeVip("trial@example.com", 30)
        account.logout(); waitFor { (account.userMember.value == (null to null)).takeIf { it } }
        CoroutineUtils.scope().launch { account.login("trial@example.com", CoroutineLauncher.encodePassword("Secret123")!!) }
        waitFor { account.userMember.value.second?.takeIf { account.isVip() } }
        activity.binding.ivContact.performClick()
        assertEquals(ContactManagerActivity::class.java.name, started(activity))
    }
}
