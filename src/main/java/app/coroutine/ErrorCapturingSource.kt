package app.coroutine

import j8.d_2
import j8.f_2
import j8.h_2
import java.io.IOException

/**
 * Wraps a source so an IOException from a read is stored on owner and still rethrown.
 */
class ErrorCapturingSource(
    @JvmField val owner: StreamHolder,
    delegate: f_2
) : h_2(delegate) {

    override fun k(sink: d_2, byteCount: Long): Long {
        return try {
            c.k(sink, byteCount)
        } catch (e: IOException) {
            // Remember the failure on the owner before passing it on
            owner.error = e
            throw e
        }
    }
}
