package client

/** The membership client, under the name the services use. */
internal typealias MembershipClient = app.membership.client.MembershipClient
