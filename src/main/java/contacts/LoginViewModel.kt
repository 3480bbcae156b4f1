/*
 * Checks the email and password, then logs in through the account manager with an encoded
 * password, showing the loading state around the call. Results reach the screen as ErrorMessage
 * values on a state flow that starts at null. On success the account is saved to preferences and
 * an EmitStatusJob is launched in viewModelScope. handleLoginError turns result codes into
 * messages and is also used by sign-up, with fromLogin set to false.
 */
package contacts

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.ellerix.dback.R
import tracking.MessageNotifier
import uistate.LoadingState
import account.AccountManagerHolder
import prefs.PrefsEditorWrapper
import prefs.AppPrefsHolder
import launcher.CoroutineLauncher
import androidx.lifecycle.viewModelScope
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel : ViewModel() {

    init {
        MessageNotifier()
    }

    fun showLoading(message: String?) {
        loadingState.show(message)
    }

    suspend fun login(account: String?, password: String?) {
        // Failed validation posts a message and returns before showLoading, so there is no loading
        // state to hide.
        if (!isEmailValid(account)){
            messageChannel.emit(ErrorMessage(272, R.string.email_invalid))
            return
        }

        if (!isPasswordValid(password)){
            messageChannel.emit(ErrorMessage(288, R.string.password_verify_tip))
            return
        }

        showLoading(null)
        // The encoded password is forced non-null, so a null from encodePassword throws before
        // login is called.
        val loginPwd = CoroutineLauncher.encodePassword(password.toString())
        val result = AccountManagerHolder.getInstance().login(account.toString(), loginPwd!!)
        val code = result.first
        // Both branches fall through to the hide below, which closes the loading state opened
        // above.
        if (code == 0) {
            // Only the account is stored; the password slot is written as null.
            saveLastAccount(account, null)
            CoroutineLauncher.launch(
                viewModelScope,
                null,
                0,
                { EmitStatusJob(this@LoginViewModel, true).run() },
                3
            )
        } else {
            handleLoginError(code, true)
        }
        loadingState.hide()

    }

    val loadingState = LoadingState()

    val messageChannel = MutableStateFlow<ErrorMessage?>(null)
    val messages = messageChannel.asStateFlow()
    suspend fun handleLoginError(code: Int, fromLogin: Boolean) {
        // Code 0 returns without posting anything. Code 5 from login posts email_incorrect and
        // then tip_pwd_error_on_login. Any code not listed here, such as 3, posts error_network.
        val errorMessage: ErrorMessage = when (code) {
            0 -> return
            2 -> ErrorMessage(272, R.string.email_invalid)
            1 -> ErrorMessage(272, R.string.tip_email_exists)
            4 -> ErrorMessage(272, R.string.email_not_exists)
            5 -> ErrorMessage(288, R.string.email_incorrect)
            51 -> ErrorMessage(0x202, 0)
            else -> ErrorMessage(0x210, R.string.error_network)
        }
        messageChannel.emit(errorMessage)

        if (fromLogin && code == 5) {
            messageChannel.emit(ErrorMessage(0x210, R.string.tip_pwd_error_on_login))
        }
    }


    companion object {
        fun isEmailValid(email: String?) : Boolean {
            return !email.isNullOrEmpty()
                    && !TextUtils.isEmpty(email)
                    && Pattern.compile("^[a-z0-9A-Z+\\-._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}\$")
                .matcher(email).matches()
        }

        fun isPasswordValid(password: String?)
                : Boolean {
            // Accepts 6 to 16 letters, digits, symbols or punctuation; "abc12" is too short, and
            // any space fails the match.
            return !password.isNullOrEmpty() && Pattern.compile("[A-Za-z\\d\\p{S}\\p{P}]{6,16}")
                .matcher(password).matches()
        }




        fun saveLastAccount(lastAccount: String?, lastPwd: String?) {
            AccountManagerHolder.getInstance()
            // A null account writes null to both keys.
            val info = if (lastAccount== null)
                null else Pair(lastAccount,lastPwd)
            val prefs = AppPrefsHolder.instance().prefs
            val wrapper = PrefsEditorWrapper(prefs)
            wrapper.editor.putString("Last_User_Account", info?.first)
            wrapper.editor.putString("Last_User_Pwd", info?.second)
            wrapper.editor.apply()
        }



    }



}
