package app.ui

import com.bumptech.glide.c_2
import com.ellerix.dback.DeleteContactActivity

/**
 * Suspend extension that collects the state flow of the delete-contact
 * view model and hands every emission to [DeleteContactStateCollector].
 */
internal suspend fun DeleteContactActivity.collectDeleteState() {
    val flow = lazyViewModel.value.loading.flow
    // Each emission is handled by a collector bound to this activity.
    c_2.l(flow) { DeleteContactStateCollector(it) }
}
