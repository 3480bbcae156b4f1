package app.ui

import android.app.Activity
import com.ellerix.dback.MergeContactActivity

suspend fun MergeContactActivity.MergeContactResultCollector(mergeResult: Boolean?) {
    // Null means no merge has finished, so nothing is shown.
    if(mergeResult == null) return
    if (mergeResult) {
        com.bumptech.glide.c_2.x0("merge success", null, 14)
        // Report RESULT_OK to the caller before closing.
        setResult(Activity.RESULT_OK)
        finish()
    } else {
        com.bumptech.glide.c_2.x0("merge failure", null, 14)
    }
}
