package ui

import android.app.Activity
import android.view.View

/**
 * A click listener shared by several screens: kinds 5 (duplicate groups) and 6 (service guide) are
 * a title bar's back, which closes the activity; a help-centre item (kind 4) has no action of its
 * own.
 */
class BackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5, 6 -> (target as Activity).finish()
        }
    }
}
