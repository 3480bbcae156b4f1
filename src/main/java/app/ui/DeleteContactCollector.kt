package app.ui

import kotlinx.coroutines.flow.collectLatest
import com.ellerix.dback.DeleteContactActivity

/**
 * Suspend extension that collects the state flow of the delete-contact
 * view model and hands every emission to [DeleteContactStateCollector].
 */
internal suspend fun DeleteContactActivity.collectDeleteState() {
    val flow = lazyViewModel.value.loading.flow
    // Each emission is handled by a collector bound to this activity.
    flow.collectLatest { DeleteContactStateCollector(it) }
}
