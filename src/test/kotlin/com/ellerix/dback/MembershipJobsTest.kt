/*
 * Checks the account and HTTP layers against the stub membership server. It covers app start
 * storing its source site, login result codes, a server-ended session forcing a logout with a
 * toast, and HTTP and transport failures surfacing as API codes. Suspending account calls go
 * through call, which runs them on the app's coroutine scope while the main looper turns. The
 * account is one shared instance, so every test ends through settle, and sign-ups first log out.
 */
package com.ellerix.dback

import android.app.Activity
import android.os.Looper
import account.AccountManager
import com.meltevel.android.httpclient.adapter.API
import http.HttpClientBuilder
import java.net.ServerSocket
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.ellerix.membership.api.bean.UserBean
import util.CoroutineUtils
import launcher.CoroutineLauncher
import net.teldara.ApiHttpException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefsHolder
import retrofit2.http.GET
import ui.MainActivityListener

@RunWith(RobolectricTestRunner::class)
class MembershipJobsTest {
    private val state = StubServer.start()
    private val account = AccountManager.instance()


    /** Runs [block] on the main thread as the screens do, the looper turning until it ends. */
    private fun <T> call(block: suspend () -> T): T {
        // Stays null until the block ends; runCatching carries a failure back too, so getOrThrow
        // rethrows it on the test thread instead of losing it in the coroutine.
        var result: Result<T>? = null
        CoroutineUtils.scope().launch { result = runCatching { block() } }
        return waitFor { result }.getOrThrow()
    }

    /**
     * Answers true or null rather than false, the form the waitFor blocks here use: a value once
     * the state is reached, null while still waiting.
     */
    private fun loggedOut() = if (account.userMember.value == (null to null)) true else null

    /**
     * Ends logged out with nothing in flight: Robolectric drops the main looper's queue after a
     * test, and a dropped resume would leave the client's user collector waiting for ever.
     */
    @After
    fun settle() {
        account.logout()
        waitFor { loggedOut() }
        // Fifteen idle passes 20 ms apart give work posted by the logout time to land before the
        // queue is dropped.
        repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun signUp(email: String, password: String): Pair<Int, UserBean?> {
        // Logging out first means each sign-up starts with no session, whatever the previous test
        // or step left.
        account.logout()
        waitFor { loggedOut() }
        return call { account.signUp(email, CoroutineLauncher.encodePassword(password)!!, "Ann") }
    }

    @Test
    fun appStartStoresTheSourceSite() {
        state.setSourceSite("500013", "site-j1")
        // App.onCreate launched the init job; it runs as the main looper turns.
        waitFor { AppPrefsHolder.instance().getString("elleRix_Track_Source_Site")?.takeIf { it == "site-j1" } }
        // the default 320x470 screen at density 1, in dp
        assertEquals("320*470", state.visits.last()["screen_resolution"])
    }

    @Test
    fun loginStoresTheUserAndFetchesTheMember() {
        // A fresh email signs up with code 0; the same account then serves the three logins below.
        assertEquals(0, signUp("login@example.com", "secret1").first)
        account.logout()
        waitFor { loggedOut() }
        // The same email with another password and an unknown email with the right password each
        // answer their own code, neither 0.
        assertEquals(5, call { account.login("login@example.com", CoroutineLauncher.encodePassword("wrong1")!!) }.first)
        assertEquals(4, call { account.login("nobody@example.com", CoroutineLauncher.encodePassword("secret1")!!) }.first)
        val (code, user) = call { account.login("login@example.com", CoroutineLauncher.encodePassword("secret1")!!) }
        assertEquals(0, code)
        // The member half arrives after login returns, hence the wait; the token stored in the
        // user half must be the one the login call returned.
        assertEquals("login@example.com", waitFor { account.userMember.value.second }.email)
        assertEquals(user!!.token, account.userMember.value.first!!.token)
    }

    @Test
    fun sessionEndedByTheServerLogsOutAndShowsTheTip() {
        assertEquals(0, signUp("j21@example.com", "secret1").first)
        waitFor { account.userMember.value.second }
        // The listener gets a real resumed activity to show the logout tip from.
        account.listener = MainActivityListener(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The stub is told to end this account's sessions with status 402, so the next refresh
        // fails, and the account logs itself out.
        state.endSessions("j21@example.com", 402)
        call { account.refreshAndCheck() }
        waitFor { loggedOut() }
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.account_login_other_device_tip),
            ShadowToast.getTextOfLatestToast()
        )
    }

    interface Probe {
        @GET("no/such/path")
        suspend fun probe(): API<Any>
    }

    @Test
    fun httpAndTransportErrorsArriveAsApiCodes() {
        val http = HttpClientBuilder().setBaseUrl(System.getProperty("dback.server")!!).build()
        // The probe path is not served, so the HTTP error comes back inside API with its own code,
        // not as an exception.
        val answer = runBlocking { http.serviceFactory.create(Probe::class.java).probe() }
        assertEquals(-291, answer.code)
        assertTrue(answer.originThrowable is ApiHttpException)
        // Binding port 0 and closing the socket at once yields a local port that nothing listens
        // on, so the next request fails at connect.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("dback.server", "http://127.0.0.1:$closed")
        try {
            val failed = runBlocking { http.serviceFactory.create(Probe::class.java).probe() }
            assertEquals(-4660, failed.code)
            // The transport failure also arrives as an API value, with its own code and no data.
            assertNull(failed.data)
        } finally {
            // Restarting the stub server puts dback.server back, so later tests in this JVM reach
            // the stub again.
            StubServer.start()
        }
    }
}
