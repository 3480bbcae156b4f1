/*
 * One function switches on a tag. Tag 1 starts a UrlLoadTask in the shared coroutine scope and
 * returns Unit at once, without waiting for the load or its CompletableDeferred. Any other tag
 * checks one element of an emission's context against the collector's context. Here p1 is a
 * running count that gains one for each match, and a mismatch gives Int.MIN_VALUE, or, for the
 * a0_2.n key, an IllegalStateException.
 */
package app.ui

// Tags 1 and 2 of DeleteContactCallback, moved here unchanged and kept outside the build: nothing
// calls tag 1 (a web-purchase launcher: the url and its waiter handed to UrlLoadTask) and tag 2 is
// kotlinx.coroutines' own flow-collector context check.

import collector.CoroutineScopeHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.e1_2
import kotlinx.coroutines.internal.r_2
import launcher.CoroutineLauncher
import loader.UrlLoadTask
import loader.UrlLoader
import scope.CoroutineUtils

/**
 * receiver, p1 and p2 change type with the tag, and each cast throws ClassCastException when they
 * do not match it.
 */
private fun residue(receiver: Any, tag: Int, p1: Any, p2: Any): Any {
        when(tag) {
            1->{
                val url = p1 as String
                val completableDeferred = p2 as CompletableDeferred<*>
                val urlLoader = receiver as UrlLoader
                CoroutineLauncher.launch(CoroutineUtils.scope(), null, 0, UrlLoadTask(completableDeferred, urlLoader, url, null), 3)
                return Unit
            }
            else->{
                val sum = (p1 as Number).toInt()
                val value = p2 as CoroutineContext.Element
                val key = value.key
                // This is the collector's own element under the same key, or null when its context
                // has none.
                val collectElement = (receiver as CoroutineScopeHolder).context[key]
                if (key === a0_2.n) {
                    val expectedChildJob = collectElement as e1_2?
                    // Walks up through scope coroutines to the job that emitted the value
                    var emissionJob: e1_2? = value as e1_2
                    var childJob: e1_2? = null
                    while (emissionJob != null) {
                        // The climb stops at the expected element or at the first element that is
                        // not an r_2. When the parents run out first, childJob stays null.
                        if (emissionJob === expectedChildJob || emissionJob !is r_2) {
                            childJob = emissionJob
                            break
                        }
                        emissionJob = emissionJob.A()?.parent
                    }
                    // Running out of parents passes only when the expected element is null too;
                    // any other mismatch throws.
                    if (childJob !== expectedChildJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + childJob + ", expected child of " + expectedChildJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A null expected element adds nothing, so a sum of 2 stays 2, while a present
                    // one makes it 3.
                    return if (expectedChildJob != null) {
                        sum + 1
                    } else {
                        sum
                    }
                }
                // Other keys compare by identity, not equals, so an equal but distinct element
                // still counts as a mismatch.
                return if (value !== collectElement) {
                    Int.MIN_VALUE
                } else {
                    sum + 1
                }
            }
        }
}
