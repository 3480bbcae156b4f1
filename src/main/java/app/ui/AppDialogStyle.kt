/*
 * Supplies dialog styling from app resources: text_primary for text, a GradientDrawable filled
 * with the fourthly color and rounded corners as background, and a fully opaque stroke. Resources
 * resolve through the constructor's app, not the application argument.
 */
package app.ui

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.ellerix.dback.App
import com.ellerix.dback.R
import style.DialogStyle

class AppDialogStyle(private val app: App) : DialogStyle() {

    override fun getTextColor(): Int {
        return ContextCompat.getColor(app, R.color.text_primary)
    }

    override fun createBackground(application: Application): GradientDrawable {
        return GradientDrawable().apply {
            setColor(ContextCompat.getColor(app, R.color.fourthly))
            // 16dp, truncated to whole pixels
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, app.resources.displayMetrics
            ).toInt().toFloat()
        }
    }

    override fun getStrokeAlpha(application: Application): Float {
        // 1f draws the stroke at full opacity whatever application is passed.
        return 1f
    }
}
