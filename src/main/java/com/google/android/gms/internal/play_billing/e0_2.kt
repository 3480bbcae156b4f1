package com.google.android.gms.internal.play_billing

import android.util.Log

/** The purchase log, and a retry: [block] runs up to [times] times until it returns without throwing. */
object e0_2 {
    @JvmStatic
    fun j(message: String) = Log.d("Purchase", message)

    suspend fun <T> l(times: Int, block: suspend () -> T): T {
        repeat(times - 1) {
            try {
                return block()
            } catch (e: Exception) {
                j("retry ${it + 1}: $e")
            }
        }
        return block()
    }
}
