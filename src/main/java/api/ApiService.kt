package api

/** The membership backend service, under the name its repositories use. */
typealias ApiService = com.ellerix.membership.api.MembershipRemoteDataSource
