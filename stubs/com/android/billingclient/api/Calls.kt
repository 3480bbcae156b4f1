// Stand-ins for Play Billing's service calls under their shrunk names, each run by c_2.f: x_2 kind 0 queries
// purchases, 1 consumes, 3 asks for a buy intent, 4 acknowledges; w_2 asks for a buy intent with the extra
// params; v_2 answers a consume that timed out; z_2 is the connection to the billing service.
package com.android.billingclient.api

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import app.billing.BillingConnectionListener
import java.util.concurrent.Callable

class x_2 private constructor(
    private val client: c_2, private val value: String?, private val params: b_2?,
    private val listener: d_2?, private val type: String?, private val kind: Int
) : Callable<Any?> {
    constructor(client: c_2, productType: String?, listener: d_2, kind: Int) : this(client, productType, null, listener, null, kind)
    constructor(client: c_2, params: b_2, listener: d_2, kind: Int) : this(client, null, params, listener, null, kind)
    constructor(client: c_2, productId: String, productType: String, kind: Int) : this(client, productId, null, null, productType, kind)

    override fun call(): Any? = when (kind) {
        0 -> client.queryPurchases(value!!).let { listener!!.d(it.a, it.b) }
        1 -> listener!!.b(client.consume(params!!.b()!!), params.b())
        3 -> client.buyIntent(value!!, type!!, Bundle())
        else -> listener!!.a(client.acknowledge(params!!.b()!!))
    }
}

class w_2(
    private val client: c_2, apiVersion: Int, private val productId: String, private val productType: String,
    params: h_2, private val extras: Bundle
) : Callable<Bundle> {
    override fun call(): Bundle = client.buyIntent(productId, productType, extras)
}

class v_2(private val client: c_2, private val listener: d_2, private val params: b_2) : Runnable {
    override fun run() {
        listener.b(c0_2.k, params.b())
    }
}

class z_2(private val client: c_2, private val listener: BillingConnectionListener) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        client.a = 2
        client.i = true
        client.k = true
        client.m = true
        client.n = true
        client.o = true
        client.p = true
        client.h(a0_2.c(6))
        listener.a(c0_2.i)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.a = 0
    }
}
