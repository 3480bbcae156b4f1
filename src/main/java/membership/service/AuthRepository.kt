package membership.service

import api.ApiService
import client.MembershipClient
import com.meltevel.android.httpclient.adapter.API
import flows.AwaitHelper
import kotlinx.coroutines.Job

internal class AuthRepository(
    private val client: MembershipClient,
) {

    private val api: ApiService = client.remoteSource.value
    private val clientId: String = client.appId
    private val accountStore = client.storage
    private val userFlow = AwaitHelper(accountStore.userPreferences.flow(), 2)
    private val memberFlow = AwaitHelper(accountStore.memberPreferences.flow(), 1)

    /**
     * RestartRefreshLambda cancels this job before it assigns a new one.
     */
    internal var sessionJob: Job? = null

    private var callback: ((Any?) -> Unit)? = null

    suspend fun loginWithPhone(phone: String, code: String, sign: String): API<*> {
        val res = api.phoneLogin(
            phone,
            code,
            sign,
            clientId,
            client.language,
            "phone-app",
            4
        )
        // A failed login is returned as is and leaves the stored user untouched.
        if (!res.isSuccess) return res

        // The user is saved before the response is returned, so the saved state is in place once
        // this call completes.
        accountStore.saveUser(res.getDataOrNull())
        return res
    }

    suspend fun fetchMember(): API<*> {
        val member = api.memberInfo(clientId, null, "phone-app")
        // On failure the previously saved member stays in storage.
        if (!member.isSuccess) return member

        accountStore.saveMember(member.getDataOrNull())
        return member
    }

    suspend fun loginWithCode(
        account: String,
        code: String,
        ticket: String,
        randstr: String,
        sign: String,
        provider: String,
    ): API<*> {
        // Arguments are positional and client.language appears twice, so keep this order when
        // editing.
        val res = api.accountLogin(
            account,
            code,
            provider,
            ticket,
            randstr,
            clientId,
            client.language,
            sign,
            "phone-app",
            client.language,
            "android"
        )
        if (!res.isSuccess) return res

        accountStore.saveUser(res.getDataOrNull())
        return res
    }

}
