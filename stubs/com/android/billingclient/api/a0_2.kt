// Stand-in for Play Billing's log-entry builder: a failure (reason, operation, result) or a success.
package com.android.billingclient.api

object a0_2 {
    @JvmStatic
    fun a(reason: Int, operation: Int, result: i_2) = "operation $operation failed ($reason): ${result.a} ${result.b}"

    @JvmStatic
    fun c(operation: Int) = "operation $operation succeeded"
}
