// Stand-ins for Play Billing's inner helpers: f_2.l copies a list (ImmutableList.copyOf), j_2.q is the empty
// list, q_2 logs and reads the response code and debug message of a service Bundle.
package com.google.android.gms.internal.play_billing

import android.os.Bundle
import android.util.Log

object f_2 {
    @JvmStatic
    fun l(list: List<*>): List<Any?> = list.toList()
}

object j_2 {
    @JvmField val q: List<Nothing> = emptyList()
}

object q_2 {
    @JvmStatic
    fun d(tag: String, message: String) = Log.d(tag, message)

    @JvmStatic
    fun a(tag: String, bundle: Bundle?): Int {
        if (bundle == null) return 6
        return when (val code = bundle.get("RESPONSE_CODE")) {
            null -> 0
            is Int -> code
            else -> 6
        }
    }

    @JvmStatic
    fun c(tag: String, bundle: Bundle?): String = bundle?.getString("DEBUG_MESSAGE") ?: ""
}
