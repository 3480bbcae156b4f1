// Stand-in for Play Billing's table of BillingResults (response code, debug message).
package com.android.billingclient.api

object c0_2 {
    @JvmField val b = i_2(-2, "Pending purchases not enabled.")
    @JvmField val c = i_2(3, "Billing service unavailable on device.")
    @JvmField val d = i_2(5, "Client is already in the process of connecting to billing service.")
    @JvmField val e = i_2(5, "Product type must be set.")
    @JvmField val f = i_2(-2, "Client does not support extra params.")
    @JvmField val g = i_2(5, "Invalid purchase token.")
    @JvmField val i = i_2(0, "")
    @JvmField val j = i_2(-1, "Service connection is disconnected.")
    @JvmField val k = i_2(-3, "Timeout communicating with service.")
    @JvmField val l = i_2(-2, "Client does not support subscriptions.")
    @JvmField val m = i_2(-2, "Client does not support multi-item purchases.")
    @JvmField val n = i_2(-2, "Client does not support offer id token.")
    @JvmField val o = i_2(-2, "Client does not support ProductDetails.")
    @JvmField val q = i_2(5, "No valid listener is set.")

    @JvmStatic
    fun a(code: Int, message: String) = i_2(code, message)
}
