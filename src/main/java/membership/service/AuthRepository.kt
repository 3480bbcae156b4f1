/*
 * Wraps the membership remote source for login, registration, user checks and member lookup, and
 * keeps the client's storage in step with them. Login, register and fetchMember write the response
 * data to storage only when the call succeeds; a failed response goes back to the caller
 * unchanged. userFlow and memberFlow map the stored preferences to beans for anyone observing
 * them. sessionJob is shared with MemberFetchRestarter, which replaces it.
 */
package membership.service

import app.membership.client.MembershipClient
import com.ellerix.membership.api.MembershipRemoteDataSource
import com.meltevel.android.httpclient.adapter.API
import app.billing.toMemberBean
import app.billing.toUserBean
import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job

internal class AuthRepository(
    val client: MembershipClient,
) {

    /**
     * Read once when the repository is built, so a later change to remoteSource's value is not
     * seen here; io and permissionApi return this same instance.
     */
    val api: MembershipRemoteDataSource = client.remoteSource.value
    val clientId: String = client.appId
    private val accountStore = client.storage
    /**
     * The mapping runs for each collector on each emission of the stored data, not once here.
     */
    val userFlow = accountStore.userPreferences.data.map { it.toUserBean() }
    val memberFlow = accountStore.memberPreferences.data.map { it.toMemberBean() }

    /**
     * MemberFetchRestarter cancels this job before it assigns a new one.
     */
    internal var sessionJob: Job? = null

    /** Told when the server ends the session (see ApiErrorHandler). */
    var loginStatusListener: ((LoginStatus) -> Unit)? = null

    /** The other names callers reach this repository's parts by. */
    val io: MembershipRemoteDataSource
        get() = api
    val permissionApi: MembershipRemoteDataSource
        get() = api
    val appId: String
        get() = clientId
    val permissionUrl: String
        get() = clientId
    val config
        get() = client
    val account
        get() = accountStore

    /** The stored user as the server still knows it; an ended session answers 401/402/405. */
    suspend fun loadUserAuth(): API<UserBean> = api.userAuth(clientId)

    suspend fun login(email: String, password: String, device: String): API<UserBean> {
        val res = api.login(
            email,
            password,
            device,
            clientId,
            client.language,
            "phone-app",
            4
        )
        // On failure storage is left as it was, so the earlier stored user stays.
        if (!res.isSuccess) return res

        accountStore.saveUser(res.getDataOrNull())
        return res
    }

    suspend fun fetchMember(): API<*> {
        val member = api.memberInfo(clientId, null, "phone-app")
        if (!member.isSuccess) return member

        accountStore.saveMember(member.getDataOrNull())
        return member
    }

    suspend fun register(
        email: String,
        password: String,
        name: String,
        randstr: String,
        campaign: String?,
        device: String,
    ): API<UserBean> {
        // client.language fills two argument positions of this call.
        val res = api.register(
            email,
            password,
            device,
            name,
            randstr,
            clientId,
            client.language,
            campaign,
            "phone-app",
            client.language,
            "android"
        )
        if (!res.isSuccess) return res

        accountStore.saveUser(res.getDataOrNull())
        return res
    }

}
