/*
 * Creates untyped completable deferreds and awaits them through a short extension.
 */
package app.billing

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import util.CoroutineUtils

fun CoroutineUtils.createDeferred() = CompletableDeferred<Any?>()

suspend fun <T> Deferred<T>.S(): T = await()
