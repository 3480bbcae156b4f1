// Stand-ins for Play Billing's result pairs: r_2 PurchasesResult, j_2 ConsumeResult, q_2 ProductDetailsResult;
// and d_2, the listener that hands each to the coroutine awaiting it.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

class r_2(@JvmField val a: i_2, @JvmField val b: List<Purchase>)

class j_2(@JvmField val a: i_2, @JvmField val b: String?)

class q_2(@JvmField val a: i_2, @JvmField val b: List<p_2>?)

class d_2(private val deferred: CompletableDeferred<Any?>) {
    fun d(result: i_2, purchases: List<Purchase>) = deferred.complete(r_2(result, purchases))

    fun b(result: i_2, token: String?) = deferred.complete(j_2(result, token))

    fun a(result: i_2) = deferred.complete(result)
}
