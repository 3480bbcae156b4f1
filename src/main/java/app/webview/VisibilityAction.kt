/*
 * A callable that makes a progress bar visible for kind 0 and gone for any other kind. SHOW and
 * HIDE are shared instances.
 */
package app.webview

import android.view.View
import com.ellerix.dback.widget.SmoothProgressBar

class VisibilityAction(val kind: Int) : (SmoothProgressBar) -> Unit {
    companion object {
        val SHOW = VisibilityAction(0)
        val HIDE = VisibilityAction(1)
    }

    override fun invoke(view: SmoothProgressBar) {
        when (kind) {
            0 -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }
}
