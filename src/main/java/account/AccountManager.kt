/*
 * Holds one shared membership client and exposes the logged-in user and member as state flows.
 * Initializers run in declaration order, and userMember forces the lazy client, so webPurchase
 * must stay declared above it. Whenever both user and member are present, a collector reloads user
 * auth and permissions; otherwise it clears them. Login and sign-up turn the server response into
 * an app code, with 0 meaning success.
 */
package account

import android.os.Build
import app.membership.client.MembershipClient
import ui.MainActivityListener
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.UserBean
import com.meltevel.android.httpclient.adapter.API
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import com.ellerix.dback.App
import com.ellerix.membership.api.bean.PermissionBean
import errors.ErrorMapper
import prefs.AppPrefsHolder
import util.CoroutineUtils

class AccountManager {
    /** The home screen's listener, told when the server ends the session. */
    var listener: MainActivityListener? = null
    /**
     * Built on first access to client, and that first access is the userMember initializer below.
     */
    private val clientLazy = lazy { MembershipClient(App.instance, APP_ID, CLIENT_ID, IdentityMapper, webPurchase) }
    private val client: MembershipClient
        get() = clientLazy.value

    /**
     * Set only by a successful syncUserState, and cleared to null when the user or member
     * disappears.
     */
    val userMemberState = MutableStateFlow<UserBean?>(null)

    /** The other names callers use for the client and the user/member state. */
    internal fun client() = client
    internal fun membership() = client
    internal val appConfigHolder
        get() = client
    val memberFlow
        get() = userMember
    val memberStore
        get() = this
    fun getAccount() = this

    /** The account's permissions, loaded with each refresh; null when logged out. */
    val permissions = MutableStateFlow<List<PermissionBean>?>(null)

    /** Opens a web purchase address; the page completes [result]. */
    private val webPurchase: (String, CompletableDeferred<String>) -> Unit =
        { url, result -> OpenWebPageAction(result, this, url).open() }

    /**
     * Pairs the latest user and member. Eagerly starts collection now, so isLogin and isVip read
     * current values without a subscriber, starting from null to null.
     */
    val userMember = client.run {
        authRepository.userFlow.combine(authRepository.memberFlow) { u, m -> u to m }
            .stateIn(CoroutineUtils.scope(), SharingStarted.Eagerly, null to null)
    }

    init {
        // A session the server ended is reported to the home screen's listener.
        client.authRepository.loginStatusListener = { status -> listener?.onLoginStatus(status) }
    }

    init {
        // Refresh the account once both user and member info are present, otherwise clear it
        CoroutineUtils.scope().launch {
            // collectLatest cancels a refresh still running when a new pair arrives, so an older
            // refresh cannot finish after a newer pair.
            userMember.collectLatest {
                if (it.first != null && it.second != null) {
                    refreshAndCheck()
                } else {
                    userMemberState.value = null
                    permissions.value = null
                }
            }
        }
    }

    companion object {
        /**
         * SYNCHRONIZED ensures one AccountManager even when several threads ask for it first at
         * once.
         */
        val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory)

        const val APP_ID = "500013"
        const val CLIENT_ID = "dback-android"

        fun instance(): AccountManager = instanceLazy.value
        val instance: AccountManager
            get() = instanceLazy.value
        val lazyInstance
            get() = instanceLazy

        /**
         * Returns 0 when the count was never stored.
         */
        fun getContactFreeUsedCount() =
            AppPrefsHolder.instance().prefs.getInt("contact_free_used_count", 0)
    }

    fun hasEmail() = userMember.value.first?.email != null
    /**
     * True only when a member is present and its vipType is exactly 2.
     */
    fun isVip(): Boolean = userMember.value.second?.vipType == 2
    fun isLogin(): Boolean = userMember.value.first != null
    fun isLoggedIn(): Boolean = isLogin()

    /** Logs out: clears the stored user and member. */
    fun logout() = client.clearSession()

    /**
     * On success, stores the user and loads permissions with the user's token or an empty string,
     * keeping null if that call fails. On failure, neither flow changes, and the API result is
     * returned either way.
     */
    suspend fun syncUserState(): API<UserBean> {
        return client.authRepository.loadUserAuth().apply {
            if (isSuccess) {
                userMemberState.value = data
                permissions.value = client.authRepository.run { api.getPermissions(appId, 0, data?.token.orEmpty()) }.getDataOrNull()
                delay(100)
            }
        }
    }

    /**
     * Pending web purchase results, keyed by the page address that OpenWebPageAction opens.
     */
    val requestMap = ConcurrentHashMap<String, CompletableDeferred<String>>()

    /**
     * Returns 0 and the user for code 200, otherwise ErrorMapper's code and null. A 200 without a
     * user throws instead.
     */
    suspend fun login(account: String, password: String): Pair<Int, UserBean?> {
        return client.authRepository.login(
            account, password, Build.DEVICE
        ).let { result ->
            when (result.code) {
                200 -> 0 to result.data
                else -> ErrorMapper.code(result) to null
            }
        }.also {
            if (it.first == 0) {
                it.second ?: throw RuntimeException("The UserBean is null when login success, check D-Back login!")
            }
        }
    }

    suspend fun signUp(
        account: String,
        password: String,
        name: String
    ): Pair<Int, UserBean?> {
        // The stored campaign value, possibly null, is passed to registration.
        val campaign = AppPrefsHolder.instance().getString("elleRix_Track_Source_Site")
        return client.authRepository.register(
            account, password, name, "", campaign, Build.DEVICE
        ).let { result ->
            when (result.code) {
                200 -> 0 to result.data
                else -> ErrorMapper.code(result) to null
            }
        }.also {
            if (it.first == 0) {
                it.second ?: throw RuntimeException("The UserBean is null when login success, check D-Back login!")
            }
        }
    }

    suspend fun refreshAndCheck(): Boolean {
        return syncUserState().isSuccess
    }
}
