// Stand-in for Play Billing's BillingClient (BillingClientImpl), under the shrunk name BillingRepository
// calls. Its service is the Play Store's billing service, which no device here has: nothing binds, the
// client never becomes ready, and every purchase ends unpaid. Connected, the service it stands for
// sells nothing and owns nothing (the open answers below).
package com.android.billingclient.api

import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

open class c_2(context: Context, listener: (i_2, List<Purchase>?) -> Unit) {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    @JvmField var a = 0
    @JvmField val b = "6.0.1"
    @JvmField val c = Handler(Looper.getMainLooper())
    @JvmField val d = Listeners(listener)
    @JvmField val e: Context = context.applicationContext
    @JvmField var h: ServiceConnection? = null
    /** Features the connected service supports (set by [z_2]) and the client's settings. */
    @JvmField var i = false
    @JvmField var k = false
    @JvmField var l = true
    @JvmField var m = false
    @JvmField var n = false
    @JvmField var o = false
    @JvmField var p = false
    @JvmField var q = false
    @JvmField var u = false
    @JvmField var t = Config(false, false)
    private val executor = Executors.newCachedThreadPool()

    class Listeners(@JvmField val b: (i_2, List<Purchase>?) -> Unit)
    class Config(@JvmField val a: Boolean, @JvmField val b: Boolean)

    open fun a(): Boolean = a == 2 && h != null

    fun b(): Handler = Looper.myLooper()?.let { Handler(it) } ?: c

    /** A failed launch is reported to the purchases listener too. */
    fun c(result: i_2) {
        c.post { d.b(result, null) }
    }

    fun d(): i_2 = if (a == 0 || a == 3) c0_2.j else c0_2.k

    /** Runs a service call off the main thread; past the timeout it is cancelled and [onTimeout] answers. */
    fun f(task: Callable<*>, timeout: Long, onTimeout: Runnable?, handler: Handler): Future<*>? {
        val future = executor.submit(task)
        if (onTimeout != null) handler.postDelayed({
            if (!future.isDone && !future.isCancelled) {
                future.cancel(true)
                onTimeout.run()
            }
        }, (timeout * 0.95).toLong())
        return future
    }

    fun g(entry: String) = Log.w("BillingClient", entry)

    fun h(entry: String) = Log.d("BillingClient", entry)

    // What the billing service answers.
    open fun queryPurchases(type: String): r_2 = r_2(c0_2.i, emptyList())

    open fun queryProducts(params: u_2): q_2 = q_2(c0_2.i, emptyList())

    open fun buyIntent(productId: String, type: String, extras: Bundle): Bundle =
        Bundle().apply { putInt("RESPONSE_CODE", 3) }

    open fun consume(token: String): i_2 = c0_2.c

    open fun acknowledge(token: String): i_2 = c0_2.c
}
