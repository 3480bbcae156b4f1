package app.ui

import com.bumptech.glide.c_2
import com.ellerix.dback.MergeContactActivity

/**
 * Suspend extension that collects the result flow of the merge-contact
 * view model and hands every emission to [MergeContactResultCollector].
 */
internal suspend fun MergeContactActivity.collectMergeResult() {
    val flow = lazyViewModel.value.resultFlow
    // Each emission of resultFlow goes to a collector bound to this activity.
    c_2.l(flow) { MergeContactResultCollector(it) }
}
