/*
 * Routes the feedback screen's clicks by the tag given at construction: tag 0 starts an image
 * pick, and any other tag finishes the activity.
 */
package app.ui

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.ellerix.dback.FeedbackActivity

class FeedbackClickListener(private val activity: FeedbackActivity, private val tag: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                // Tag 0 picks an image from the gallery; the result arrives under REQUEST_CODE.
                activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), FeedbackActivity.REQUEST_CODE)

            }
            else -> {
                // Every tag except 0 ends up here, so an unexpected tag closes the screen instead
                // of failing.
                activity.finish()
            }
        }
    }
}
