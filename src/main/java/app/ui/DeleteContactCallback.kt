package app.ui

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import collector.CoroutineScopeHolder
import com.ellerix.dback.DeleteContactActivity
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
 * The tag decides how receiver, p1 and p2 are cast, so a wrong pairing throws ClassCastException.
 */
class DeleteContactCallback(val receiver: Any, val tag:Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when(tag) {
            0->{
                val position = (p1 as Number).toInt()
                val letter = p2 as String
                val activity = receiver as DeleteContactActivity
                // -1 means there is no row to scroll to, but the letter overlay still updates.
                if (position != -1) {
                    (activity.binding.rvContact.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                }
                // An empty letter hides the overlay.
                activity.binding.tvLetterSelect.visibility = if (TextUtils.isEmpty(letter)) View.GONE else View.VISIBLE
                activity.binding.tvLetterSelect.text = letter
                return Unit
            }
            1->{
                val url = p1 as String
                val completableDeferred = p2 as CompletableDeferred<*>
                val urlLoader = receiver as UrlLoader
                // The caller's deferred and url are handed to UrlLoadTask on the shared scope.
                CoroutineLauncher.launch(CoroutineUtils.scope(), null, 0, UrlLoadTask(completableDeferred, urlLoader, url, null), 3)
                return Unit
            }
            else->{
                // Returns sum + 1 when the element is the same instance the holder's context has
                // under that key, and Int.MIN_VALUE otherwise; for example, sum 2 with a match
                // gives 3.
                val sum = (p1 as Number).toInt()
                val value = p2 as CoroutineContext.Element
                val key = value.key
                val collectElement = (receiver as CoroutineScopeHolder).context[key]
                if (key === a0_2.n) {
                    val expectedChildJob = collectElement as e1_2?
                    // Walks up through scope coroutines to the job that emitted the value
                    var emissionJob: e1_2? = value as e1_2
                    var childJob: e1_2? = null
                    while (emissionJob != null) {
                        // The walk stops at the expected job or at the first ancestor that is not
                        // an r_2.
                        if (emissionJob === expectedChildJob || emissionJob !is r_2) {
                            childJob = emissionJob
                            break
                        }
                        emissionJob = emissionJob.A()?.parent
                    }
                    if (childJob !== expectedChildJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + childJob + ", expected child of " + expectedChildJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // For this key, a null entry in the holder's context leaves sum unchanged.
                    return if (expectedChildJob != null) {
                        sum + 1
                    } else {
                        sum
                    }
                }
                return if (value !== collectElement) {
                    Int.MIN_VALUE
                } else {
                    sum + 1
                }
            }
        }

    }
}
