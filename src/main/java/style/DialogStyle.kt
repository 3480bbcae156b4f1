package style

import android.app.Application
import android.graphics.drawable.GradientDrawable

/** How the app's dialogs and toasts look; AppDialogStyle gives the app's values. */
abstract class DialogStyle {
    abstract fun getTextColor(): Int
    abstract fun createBackground(application: Application): GradientDrawable
    abstract fun getStrokeAlpha(application: Application): Float
}
