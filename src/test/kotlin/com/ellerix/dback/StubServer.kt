package com.ellerix.dback

import android.os.Looper
import org.robolectric.Shadows.shadowOf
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

/** Runs the main looper until [value] gives non-null (background HTTP and DataStore work), for 10 s at most. */
fun <T> waitFor(value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
