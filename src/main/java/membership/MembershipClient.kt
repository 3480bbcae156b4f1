package membership

/** The membership client, under the name the account and purchase code use. */
internal typealias MembershipClient = app.membership.client.MembershipClient
