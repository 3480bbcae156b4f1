package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application-wide coroutine scope (main thread; one failed child doesn't cancel the rest). */
object CoroutineUtils {
    private val appScope by lazy { createScope() }

    fun scope(): CoroutineScope = appScope

    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
