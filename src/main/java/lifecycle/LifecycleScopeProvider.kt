/*
 * Hands out the coroutine scope bound to an owner's lifecycle, cancelled when that owner is
 * destroyed.
 */
package lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** An activity's lifecycleScope. */
object LifecycleScopeProvider {
    fun getScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
