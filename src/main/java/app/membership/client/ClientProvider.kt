/*
 * Supplies one of three values to callers that evaluate it lazily, chosen by a mode. Mode 0 gives
 * the cached remote data source, mode 1 gives the stored token, and any other mode gives the
 * encoded client id.
 */
package app.membership.client

import app.membership.ui.ByteEncoder
import com.ellerix.membership.api.MembershipRemoteDataSource

internal class ClientProvider(
    private val client: MembershipClient,
    private val type: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> {
            // Creates the remote data source once and caches it on the HTTP client.
            val httpClient = client.httpClient
            val services = httpClient.services
            if (!services.containsKey(MembershipRemoteDataSource::class.java)) {
                services[MembershipRemoteDataSource::class.java] =
                    httpClient.serviceFactory.create(MembershipRemoteDataSource::class.java)
            }
            services[MembershipRemoteDataSource::class.java] as MembershipRemoteDataSource
        }
        // The token is read from storage on every call, so a token saved later is picked up.
        1 -> client.storage.getToken()
        else -> ByteEncoder.encode(client.clientId)
    }
}
