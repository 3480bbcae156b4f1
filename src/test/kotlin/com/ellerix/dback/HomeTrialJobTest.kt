/*
 * Drives the home screen's contacts entry through one logged-in account. It signs up against the
 * stub server and taps the entry, so the free-trial dialog counts a use and opens the contact
 * manager. It then forces the stored count to three, so the next tap goes to purchase. Last, it
 * makes the account VIP on the server and logs in again, so the tap goes straight to the manager.
 * The steps share one activity, the account singleton and the app prefs, so each check depends on
 * the count and login the earlier steps left behind.
 */
package com.ellerix.dback

import android.Manifest
import android.widget.TextView
import account.AccountManager
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefsHolder
import util.CoroutineUtils

/**
 * Logged in: the contacts entry's free trials, then purchase, and VIP straight to the manager.
 * Alone in its class (its own JVM): the account it logs in must not meet a main looper an earlier
 * test left behind.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTrialJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val state = StubServer.start()
    private val account = AccountManager.instance()

    /**
     * Reading nextStartedActivity takes the intent off the shadow's queue, so each tap is checked
     * against only the activity it started, or null if it started none.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun contactsEntryLoggedInOffersThreeFreeTrialsThenPurchase() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Sign-up is launched on the app's coroutine scope as the screens launch it; the wait on
        // the member half of userMember holds until the account is fully loaded, before any
        // activity reads it.
        CoroutineUtils.scope().launch { account.signUp("trial@example.com", CoroutineLauncher.encodePassword("Secret123")!!, "Tia") }
        waitFor { account.userMember.value.second }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.ivContact.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Accepting the dialog uses one free trial, so the stored count goes from 0 to 1 before
        // the manager opens.
        dialog.findViewById<TextView>(R.id.tv_positive).performClick()
        assertEquals(1, AccountManager.getContactFreeUsedCount())
        assertEquals(ContactManagerActivity::class.java.name, started(activity))

        // Writing the count straight into the prefs stands for three trials already used, so the
        // same entry now sends the non-VIP account to purchase.
        AppPrefsHolder.instance().prefs.edit().putInt("contact_free_used_count", 3).commit()
        activity.binding.ivContact.performClick()
        assertEquals(PurchaseActivity::class.java.name, started(activity))

        // VIP status is only read back at login, so after the server change the account logs out,
        // waits for the (null, null) pair and logs in again.
        state.makeVip("trial@example.com", 30)
        account.logout(); waitFor { (account.userMember.value == (null to null)).takeIf { it } }
        CoroutineUtils.scope().launch { account.login("trial@example.com", CoroutineLauncher.encodePassword("Secret123")!!) }
        // Holds until both the member has arrived and isVip answers true, so the tap below sees
        // the VIP account.
        waitFor { account.userMember.value.second?.takeIf { account.isVip() } }
        activity.binding.ivContact.performClick()
        assertEquals(ContactManagerActivity::class.java.name, started(activity))
    }
}
