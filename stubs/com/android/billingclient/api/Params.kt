// Stand-ins for Play Billing's parameter builders under their shrunk names: a_2 QueryPurchasesParams.Builder,
// b_2 QueryPurchasesParams / ConsumeParams / AcknowledgePurchaseParams, s_2 QueryProductDetailsParams.Product
// (and its builder), u_2 QueryProductDetailsParams, i3_2/f_2 ProductDetailsParams (builder), e_2/h_2
// BillingFlowParams (builder), g_2 SubscriptionUpdateParams.Builder.
package com.android.billingclient.api

import billingparams.UpdateParams
import querying.Factory

class a_2(unused: Int) {
    @JvmField var a: String? = null
}

class b_2(kind: Int, unused: Int) {
    /** The product type of a purchases query, or the token to consume / acknowledge. */
    @JvmField var b: String? = null

    constructor(builder: a_2) : this(2, 0) {
        b = builder.a
    }

    fun b(): String? = b
}

class s_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null

    fun a(): s_2 {
        requireNotNull(a) { "Product id must be provided." }
        requireNotNull(b) { "Product type must be provided." }
        return this
    }
}

class u_2(factory: Factory) {
    @JvmField val a: List<s_2> = factory.products.map { it as s_2 }
}

class f_2(builder: com.google.android.gms.internal.measurement.i3_2) {
    @JvmField val a: p_2 = builder.n!!
    @JvmField val b: String = builder.o ?: ""
}

class e_2 {
    @JvmField var c = false
    @JvmField var n: Any? = null
    @JvmField var o: Any? = null
    @JvmField var p: Any? = null
    @JvmField var q: Any? = null
    @JvmField var r: Any? = null
}

class g_2 {
    @JvmField var b = false
    @JvmField var c = 0
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}

class h_2 {
    @JvmField var a = false
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d = UpdateParams()
    @JvmField var e: List<Any?> = emptyList()
    @JvmField var f = ArrayList<Any?>()
    @JvmField var g = false
}
