/*
 * Supplies a password-visibility icon for a PwdEditText, loaded through a fresh theme. Kind 0
 * gives the hide icon, and any other kind gives the show icon.
 */
package app.ui.view

import android.graphics.drawable.Drawable

import com.ellerix.dback.R
import com.ellerix.dback.widget.PwdEditText

class PwdVisibilityIcon(private val view: PwdEditText, private val kind: Int) : (() -> Any?) {

    fun createIcon(): Drawable {
        val drawable = view.resources.getDrawable(
                if (kind == 0) {
                    R.drawable.ic_login_pwd_hide
                } else
                {
                    R.drawable.ic_login_pwd_show }, view.resources.newTheme()
            )
        // A new Drawable has empty bounds, so without this step the icon would draw at zero size.
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        return drawable
    }


    override fun invoke(): Any {
        // Both branches call createIcon(), which makes the actual choice by kind.
        return when(kind){
            0 -> {
                createIcon()
            }
            else -> {
                createIcon()
            }
        }
    }
}
