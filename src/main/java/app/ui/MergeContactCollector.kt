package app.ui

import kotlinx.coroutines.flow.collectLatest
import com.ellerix.dback.MergeContactActivity

/**
 * Suspend extension that collects the result flow of the merge-contact
 * view model and hands every emission to [MergeContactResultCollector].
 */
internal suspend fun MergeContactActivity.collectMergeResult() {
    val flow = lazyViewModel.value.resultFlow
    // Each emission of resultFlow goes to a collector bound to this activity.
    flow.collectLatest { MergeContactResultCollector(it) }
}
