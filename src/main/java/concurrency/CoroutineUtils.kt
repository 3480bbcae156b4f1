/*
 * Makes an uncompleted deferred that a caller later completes with text.
 */
package concurrency

import kotlinx.coroutines.CompletableDeferred

object CoroutineUtils {
    fun createCompletion() = CompletableDeferred<String>()
}
