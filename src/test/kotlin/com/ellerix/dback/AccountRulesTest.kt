/*
 * Checks, one panel at a time, the field rules of LoginOrSignActivity, opened with page_type_key
 * 10001 for login or 10002 for sign-up. Covered are input filtering, email suggestions, tips that
 * appear when a field loses focus, the password eye, and how server error codes turn into
 * messages. Edits go straight onto the binding and are mostly checked at once. idle() is called
 * only where the result is posted to the main looper, as with the suggestion list and the view
 * model's messages.
 */
package com.ellerix.dback

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.method.HideReturnsTransformationMethod
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.ellerix.dback.widget.PwdEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the account screens rest on: field checks, suggestions, the eye, error codes, confirm. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    /**
     * Starts StubServer in the constructor, ahead of the field initializers below and of every
     * screen this class builds.
     */
    init {
        StubServer.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * A tip counts only while its view is visible; a hidden tip reads as null, so equality checks
     * fail when no tip is shown.
     */
    private fun tip(view: TextView) = if (view.visibility == View.VISIBLE) view.text.toString() else null

    private fun screen(page: Int) = Robolectric.buildActivity(
        LoginOrSignActivity::class.java,
        Intent(app, LoginOrSignActivity::class.java).putExtra("page_type_key", page),
    ).setup().get()

    private fun tapEye(field: PwdEditText) {
        // A lone ACTION_UP one pixel inside the right padding at y 1; PwdEditText reacts to this
        // up event alone by showing the password.
        val x = (field.width - field.paddingRight - 1).toFloat()
        field.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 1f, 0))
    }

    @Test
    fun loginPanelChecksSuggestsAndShowsThePassword() {
        val screen = screen(10001)
        with(screen.binding) {
            // inflated with the theme's edit-text style: the text sits in the middle of the field
            assertEquals(listOf(Gravity.CENTER_VERTICAL, Gravity.CENTER_VERTICAL), listOf(etEmail, etPassword).map { it.gravity and Gravity.VERTICAL_GRAVITY_MASK })
            etEmail.requestFocus()
            etEmail.setText("ann")
            idle()
            // Any typed text opens the suggestion list at 160 dp, converted to pixels by density,
            // with 1 px of tolerance for rounding.
            assertEquals(160 * app.resources.displayMetrics.density, rvForecast.height.toFloat(), 1f)
            etEmail.setText("ann@ya")
            idle()
            assertEquals(View.VISIBLE, rvForecast.visibility)
            rvForecast.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals("ann@yahoo.com", etEmail.text.toString())
            assertEquals(View.GONE, rvForecast.visibility)

            etPassword.setText("abc 12")
            // The field drops spaces and caps input at 16 characters. Five characters keep login
            // disabled, and 16 enable it while the email is valid.
            assertEquals("abc12", etPassword.text.toString())
            assertFalse(tvLogin.isEnabled)
            etPassword.setText("abcdefghij1234567890")
            assertEquals(16, etPassword.length())
            assertTrue(tvLogin.isEnabled)

            etEmail.requestFocus()
            etEmail.setText("ann@mail")
            etPassword.requestFocus()
            // The email is checked when the field loses focus. Moving to the password shows the
            // invalid tip for ann@mail and disables login.
            assertEquals(app.getString(R.string.email_invalid), tip(tvEmailTip))
            assertFalse(tvLogin.isEnabled)

            tapEye(etPassword)
            assertTrue(etPassword.transformationMethod is HideReturnsTransformationMethod)
        }
    }

    @Test
    fun signUpPanelWantsMatchingPasswords() {
        val screen = screen(10002)
        with(screen.binding) {
            etNickName.setText("Ann")
            etSignEmail.setText("ann@mail.example")
            etSignPassword.setText("abc12!")
            etConfirmPassword.requestFocus()
            etConfirmPassword.setText("abc12?")
            etNickName.requestFocus()
            // A mismatch is reported only once the confirm field loses focus, and it keeps sign-up
            // disabled.
            assertEquals(app.getString(R.string.two_password_not_match), tip(tvConfirmPasswordTip))
            assertFalse(tvSignUp.isEnabled)
            tapEye(etConfirmPassword)
            // The eye on the confirm field also shows the sign-up password, not only its own.
            assertTrue(etSignPassword.transformationMethod is HideReturnsTransformationMethod)

            etConfirmPassword.setText("abc12!")
            assertTrue(tvSignUp.isEnabled)
        }
    }

    @Test
    fun serverErrorCodesPickTheirMessages() {
        val screen = screen(10002)
        val b = screen.binding
        // Feeds a code straight to the view model's error handler and returns, as text, the
        // message resource it posts; login tells which panel the code came from.
        fun after(code: Int, login: Boolean): String? {
            runBlocking { screen.viewModel.handleLoginError(code, login) }
            idle()
            return screen.viewModel.messages.value?.messageRes?.let { app.getString(it) }
        }
        assertEquals(app.getString(R.string.tip_email_exists), after(1, false))
        assertEquals(app.getString(R.string.tip_email_exists), tip(b.tvSignEmailTip))
        assertEquals(app.getString(R.string.email_not_exists), after(4, false))
        // Code 5 means a wrong password on login but the incorrect-email text on sign-up, where it
        // also appears under the sign-up password; -1 is the network error.
        assertEquals(app.getString(R.string.email_incorrect), after(5, false))
        assertEquals(app.getString(R.string.email_incorrect), tip(b.tvSignPasswordTip))
        assertEquals(app.getString(R.string.tip_pwd_error_on_login), after(5, true))
        assertEquals(app.getString(R.string.error_network), after(-1, false))
    }
}
