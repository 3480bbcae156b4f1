package app.ui

import com.ellerix.dback.MergeContactActivity

suspend fun MergeContactActivity.MergeContactStateCollector(result: Boolean) {
    // True shows the progress indicator and false hides it.
    if (result) {
        progressHelper.show(this)
    } else {
        progressHelper.hide(this)
    }
}
