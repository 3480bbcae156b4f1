// Stand-in for Play Billing's BillingResult: a response code and its debug message.
package com.android.billingclient.api

class i_2(@JvmField val a: Int, @JvmField val b: String = "")
