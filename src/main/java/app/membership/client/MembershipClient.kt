/*
 * Assembles the membership client. It creates an HTTP client with an auth interceptor, a lazily
 * created remote data source, and session, purchase and upload helpers, each of which receives
 * this instance. Two init blocks then watch the user flow and register a session-error handler.
 * Initialisers run top to bottom, so storage, httpClient and sessionState already exist when the
 * init blocks use them.
 */
package app.membership.client

import android.content.Context
import app.billing.MembershipRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import com.ellerix.membership.api.bean.UserBean
import com.ellerix.membership.repository.PurchaseRepository
import util.CoroutineUtils
import http.HttpClient
import http.HttpClientBuilder
import interceptor.AuthInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import membership.service.AuthRepository
import membership.service.BatchUploader
import com.ellerix.membership.api.MembershipRemoteDataSource
import kotlinx.coroutines.CompletableDeferred

internal class MembershipClient(
    val context: Context,
    val appId: String,
    val clientId: String,
    val productIdMapper: (String) -> String,
    val webPurchaseLauncher: (String, CompletableDeferred<String>) -> Unit,
) {
    val scope: CoroutineScope = CoroutineUtils.createScope()
    val storage = MembershipRepository(context)

    val baseUrl    = "https://orderapi.example"

    val httpClient: HttpClient = HttpClientBuilder().run {
        // The interceptor gets providers in modes 1 and 2 instead of plain values, so it receives
        // functions that yield the token and the encoded id rather than fixed strings.
        interceptors.add(AuthInterceptor(ClientProvider(this@MembershipClient, 1), ClientProvider(this@MembershipClient, 2)))
        enableLog = BuildConfig.ENABLE_LOG
        baseUrl = this@MembershipClient.baseUrl
        build()
    }
    /**
     * Nothing is created until apiService is first read. Mode 0 also caches the instance in
     * httpClient.services.
     */
    val remoteSource: Lazy<MembershipRemoteDataSource> = lazy { ClientProvider(this, 0)() as MembershipRemoteDataSource }

    val sessionState = AuthRepository(this)
    val repository   = PurchaseRepository(this)
    val batchUploader = BatchUploader(this)

    val language = "EN"

    init {
        scope.launch {
            // Repeated equal users are skipped, and a new user cancels any fetch still running. A
            // null user clears the saved member.
            sessionState.userFlow.distinctUntilChanged().collectLatest { user: UserBean? ->
                if (user != null) {
                    sessionState.fetchMember()
                } else {
                    storage.saveMember(null)
                }
            }
        }
    }

    init {
        // Clear the local session when the backend reports that the token is no longer valid.
        val listener = ApiErrorHandler(this, 0)
        val listeners = httpClient.responseListeners
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    val apiService: MembershipRemoteDataSource
        get() = remoteSource.value
    val purchaseRepository
        get() = repository
    val userRepository
        get() = storage
    val authRepository
        get() = sessionState
    val memberRepository
        get() = sessionState
    val appID
        get() = appId
    /** The key the server knows this app by: its client id. */
    val key
        get() = clientId
    val appKey
        get() = clientId

    /**
     * Both steps run asynchronously on scope: the session job is cancelled before storage is
     * cleared, so storage may not be empty yet when this call returns.
     */
    fun clearSession() {
        scope.launch {
            sessionState.sessionJob?.cancel(null)
            storage.clear()
        }
    }
}
