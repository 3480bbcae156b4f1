package com.ellerix.dback

import server.MembershipServer
import server.MembershipState

/**
 * The membership server replacement for tests: started once (per class loader) on a free port;
 * `dback.server` points the app's clients at it. The returned state is the server's admin side
 * (makeVip, giveBenefit, addProduct, markPaid, feedback, ...).
 */
object StubServer {
    private val server by lazy { MembershipServer().start().also { it.state.console = {} } }

    fun start(): MembershipState {
        System.setProperty("dback.server", server.url)
        return server.state
    }
}
