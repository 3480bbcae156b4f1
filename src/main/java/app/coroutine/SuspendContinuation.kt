/*
 * Holds a suspended call's label and resume result; on resume it stores the result, flags the
 * label, and re-enters CoroutineLauncher.run with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import app.launcher.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // Sign bit marks that the call is being resumed
        label = label or Int.MIN_VALUE
        return CoroutineLauncher.run(null, this)
    }
}
