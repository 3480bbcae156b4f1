package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import com.ellerix.dback.bean.AIResponse

/** The application-wide coroutine scope (main thread; one failed child doesn't cancel the rest). */
object CoroutineUtils {
    private val appScope by lazy { createScope() }

    fun scope(): CoroutineScope = appScope

    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** coroutineScope with the scope handed in as the argument. */
    suspend fun <T> withScope(block: suspend (CoroutineScope) -> T): T = coroutineScope { block(this) }

    /** The answer an AI call gives when it failed with [e]. */
    fun errorOf(e: Throwable): AIResponse = AIResponse(-1, e.message).also { it.originThrowable = e }
}
