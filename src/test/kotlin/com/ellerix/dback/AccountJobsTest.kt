/*
 * Drives the account flows end to end through the real screens under Robolectric. Each test seeds
 * the server through StubServer's state, opens activities from the Intents the previous screen
 * recorded, types into their bindings and taps. It then polls the main looper until the screen, a
 * toast or the stored preferences show the outcome. Login and server calls run on CoroutineUtils'
 * main scope, so every check after a click waits on the looper instead of asserting at once.
 * settle() logs out afterwards, so each test leaves AccountManager logged out.
 */
package com.ellerix.dback

import account.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.ellerix.dback.webview.WebActivity
import kotlinx.coroutines.launch
import util.CoroutineUtils
import org.junit.After
import launcher.CoroutineLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Log in, sign up, forgot password, profile and settings through the screens, against the
 * membership server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * JUnit builds a new instance for each test, so this runs once per test. The tests use
     * register, makeVip and console on it to seed accounts, grant membership days and catch the
     * mailed code.
     */
    private val state = StubServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val account = AccountManager.instance()
    /**
     * nanoTime gives each test its own address, so accounts registered by earlier tests do not get
     * in the way.
     */
    private val email = "ann${System.nanoTime()}@mail.example"


    /**
     * Builds the activity class the Intent names and takes it through setup() (create, start,
     * resume, visible), passing the Intent so the screen sees its extras. The cast is unchecked
     * because the class is found from a string.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()

    /** Opens what [from] started for a result; [child] ends, its result goes back to [from]. */
    private fun <A : Activity> child(from: Activity): A = open(shadowOf(from).peekNextStartedActivityForResult().intent)

    /**
     * Hands the child's result code to from's onActivityResult with the Intent it was started
     * with. nextStartedActivityForResult also removes that request from Robolectric's queue,
     * unlike the peek in child(). Idling afterwards lets any reload the parent starts run.
     */
    private fun back(from: Activity, child: Activity) {
        val started = shadowOf(from).nextStartedActivityForResult
        shadowOf(from).receiveResult(started.intent, shadowOf(child).resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits until AccountManager reports no login before opening the profile, so the screen is
     * built in its logged-out state.
     */
    private fun loggedOut(): MineActivity {
        account.logout()
        waitFor { if (account.isLogin()) null else true }
        return open(Intent(app, MineActivity::class.java))
    }

    /**
     * Creates the account directly on the server with the nickname Ann, without going through the
     * sign-up screen.
     */
    private fun registered(password: String) =
        state.register(email, password, "Ann", null)

    /**
     * Text of the latest toast, or null if none was shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Runs [block] on the main scope as the screens do, the looper turning until it ends. */
    private fun <T> call(block: suspend () -> T): T {
        // Stays null until the coroutine ends, which is what waitFor polls on. runCatching carries
        // a thrown error back, so getOrThrow rethrows it on the test thread instead of losing it
        // inside the scope.
        var result: Result<T>? = null
        CoroutineUtils.scope().launch { result = runCatching { block() } }
        return waitFor { result }.getOrThrow()
    }

    /**
     * Encodes the password as the screens do and keeps only the first of the returned pair, the
     * result code. The tests below read 0 as success and 5 as a wrong password.
     */
    private fun logIn(password: String) = call { account.login(email, CoroutineLauncher.encodePassword(password)!!) }.first

    /** Ends logged out with nothing in flight (Robolectric drops the main queue after a test). */
    @After
    fun settle() {
        account.logout()
        // userMember equal to (null, null) marks the member data as cleared after logout.
        waitFor { if (account.userMember.value == (null to null)) true else null }
        // Fifteen rounds of idle plus a 20 ms sleep, about 300 ms, let jobs already launched on
        // the main scope finish before the looper is reset.
        repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun j10LogInFromTheProfile() {
        // The account exists before the screen opens. The first two tries fail on purpose: first
        // with an unknown email, then with a wrong password.
        registered("abc12!")
        val mine = loggedOut()
        mine.binding.tvLogin.performClick()
        val login = child<LoginOrSignActivity>(mine)
        with(login.binding) {
            etEmail.setText("nobody@mail.example")
            etPassword.setText("abc12!")
            tvLogin.performClick()
            // An unknown email is reported in the tip under the email field, while the wrong
            // password below comes back as a toast.
            waitFor { tvEmailTip.text.toString().takeIf { it == app.getString(R.string.email_not_exists) } }
            etEmail.setText(email)
            etPassword.setText("abc12?")
            tvLogin.performClick()
            waitFor { toast()?.takeIf { it == app.getString(R.string.tip_pwd_error_on_login) } }
            etPassword.setText("abc12!")
            tvLogin.performClick()
        }
        // Success finishes the screen with RESULT_OK and stores the address under
        // Last_User_Account, both checked before the result is handed back.
        waitFor { if (login.isFinishing) true else null }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(email, AppPrefsHolder.instance().getString("Last_User_Account"))
        // The profile refreshes only once the result reaches it; then it shows the email and
        // nickname and hides the please-login panel.
        back(mine, login)
        waitFor { mine.binding.tvEamil.text.toString().takeIf { it == email } }
        assertEquals("Ann", mine.binding.tvNickName.text.toString())
        assertEquals(View.GONE, mine.binding.clPleaseLogin.visibility)
    }

    @Test
    fun j11SignUpFromTheProfile() {
        val mine = loggedOut()
        mine.binding.tvSignUp.performClick()
        val sign = child<LoginOrSignActivity>(mine)
        with(sign.binding) {
            // The policy text is a Spanned. single() fails unless exactly one ClickableSpan covers
            // the terms-of-use words, and tapping it must start a web page whose Url extra ends in
            // terms-conditions/.
            val policy = tvPolicyTip.text as Spanned
            val terms = app.getString(R.string.terms_of_use)
            val at = policy.indexOf(terms)
            policy.getSpans(at, at + terms.length, ClickableSpan::class.java).single().onClick(tvPolicyTip)
            assertTrue(shadowOf(sign).nextStartedActivity.getStringExtra("Url")!!.endsWith("terms-conditions/"))
            etNickName.setText("Ann")
            etSignEmail.setText(email)
            etSignPassword.setText("abc12!")
            etConfirmPassword.setText("abc12!")
            tvSignUp.performClick()
        }
        // Sign-up finishes the screen, shows the registered toast and leaves the new account
        // logged in.
        waitFor { if (sign.isFinishing) true else null }
        assertEquals(app.getString(R.string.register_successfully), toast())
        assertTrue(account.isLogin())
        back(mine, sign)
        waitFor { mine.binding.tvNickName.text.toString().takeIf { it == "Ann" } }
    }

    @Test
    fun j12ResetThePasswordByTheMailedCode() {
        registered("abc12!")
        var mailed: String? = null
        // console receives the text the server would mail, and the code is taken as its last
        // space-separated word.
        state.console = { mailed = it.substringAfterLast(' ') }
        val login = open<LoginOrSignActivity>(Intent(app, LoginOrSignActivity::class.java))
        login.binding.tvForgetPassword.performClick()
        // The reset screen is started plainly, not for a result, so nextStartedActivity is read.
        val forget = open<ForgetPswActivity>(shadowOf(login).nextStartedActivity)
        with(forget.binding) {
            etEmail.setText(email)
            tvGetVerifyCode.performClick()
            // Requesting the code disables the button at once; once the code has arrived, its
            // label is a countdown ending in s.
            assertFalse(tvGetVerifyCode.isEnabled)
            etVerifyCode.setText(waitFor { mailed })
            assertTrue(tvGetVerifyCode.text.endsWith("s"))
            etPassword.setText("new12!")
            etConfirmPassword.setText("new12!")
            tvSubmit.performClick()
        }
        waitFor { if (forget.isFinishing) true else null }
        assertEquals(app.getString(R.string.password_reset_successfully), toast())
        // After the reset the old password gets code 5 and the new one gets 0, so the change
        // reached the server.
        assertEquals(5, logIn("abc12!"))
        assertEquals(0, logIn("new12!"))
    }

    @Test
    fun j13TheProfileOpensItsMenu() {
        val mine = loggedOut()
        val b = mine.binding
        assertEquals("v1.0", b.tvVersion.text.toString())
        // Taps a view and takes the Intent it started. This pops the Intent from Robolectric's
        // queue, so each call sees only its own.
        fun opens(view: View): Intent = view.performClick().let { shadowOf(mine).nextStartedActivity }
        // The login and sign-up entries carry page_type_key 10001 and 10002, the same values
        // AccountRulesTest opens the panels with.
        assertEquals(10001, opens(b.tvLogin).getIntExtra("page_type_key", 0))
        assertEquals(10002, opens(b.tvSignUp).getIntExtra("page_type_key", 0))
        assertTrue(opens(b.clTermsOfService).getStringExtra("Url")!!.endsWith("terms-conditions/"))
        assertTrue(opens(b.clPolicy).getStringExtra("Url")!!.endsWith("privacy-policy/"))
        assertEquals(WebActivity::class.java.name, opens(b.clPolicy).component!!.className)
        assertEquals(PurchaseActivity::class.java.name, opens(b.tvRightText).component!!.className)
        assertEquals(PurchaseActivity::class.java.name, opens(b.clVipPanel).component!!.className)
        assertEquals(FeedbackActivity::class.java.name, opens(b.clFeedback).component!!.className)
        assertEquals("market://details?id=" + app.packageName, opens(b.clAppUpgrade).dataString)

        registered("abc12!")
        state.makeVip(email, 30)
        logIn("abc12!")
        // With 30 membership days, the VIP info shows an expiry date and the hat appears; the VIP
        // panel now leads to the benefits screen instead of purchase.
        waitFor { b.tvVipInfo.text.toString().takeIf { it.startsWith("Membership will expire on") } }
        assertEquals(View.VISIBLE, b.ivVipHat.visibility)
        assertEquals(MyBenefitActivity::class.java.name, opens(b.clVipPanel).component!!.className)
        assertEquals(SettingActivity::class.java.name, opens(b.ivSetting).component!!.className)
    }

    @Test
    fun j14SettingsShowTheAccountAndLogOut() {
        registered("abc12!")
        // makeVip with -2 days leaves the membership expired. The profile then offers renew, while
        // settings still show the VIP flag.
        state.makeVip(email, -2)
        val mine = loggedOut()
        logIn("abc12!")
        waitFor { mine.binding.tvRightText.text.toString().takeIf { it == app.getString(R.string.renew) } }
        mine.binding.ivSetting.performClick()
        val setting = child<SettingActivity>(mine)
        with(setting.binding) {
            assertEquals(email, tvEmail.text.toString())
            assertEquals("Ann", tvName.text.toString())
            assertEquals(View.VISIBLE, ivVipFlag.visibility)
            tvLogout.performClick()
        }
        // Logout first asks for confirmation in a dialog, and tv_positive is the button that goes
        // ahead.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        waitFor { if (setting.isFinishing) true else null }
        back(mine, setting)
        waitFor { if (account.isLogin()) null else true }
        // Once the result is handed back and the logout has taken effect, the profile shows its
        // please-login panel again.
        assertEquals(View.VISIBLE, mine.binding.clPleaseLogin.visibility)
    }
}
