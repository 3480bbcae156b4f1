package com.google.android.gms.internal.play_billing

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/** The app's purchase log and its retry helper. */
object e0_2 {
    /** Logs a purchase step. */
    fun j(msg: String) {
        Log.d("Purchase", msg)
    }

    /** Runs [block] up to [times] times until it returns; the last failure is thrown. */
    suspend fun <T> l(times: Int, block: suspend () -> T): T {
        repeat(times - 1) {
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                j("retry after: $e")
            }
        }
        return block()
    }
}
