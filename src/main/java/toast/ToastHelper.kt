package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import holder.AppHolder

/** What a toast shows. */
class ToastMessage {
    var content: String? = null
    var duration: Int = Toast.LENGTH_SHORT
}

/** Shows toasts with the application context, always on the main thread. */
object ToastHelper {
    private val main = Handler(Looper.getMainLooper())

    fun show(message: ToastMessage) {
        val app = AppHolder.application ?: return
        val text = message.content ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, message.duration).show()
        } else {
            main.post { Toast.makeText(app, text, message.duration).show() }
        }
    }

    fun show(text: String?) = show(ToastMessage().apply { content = text })

    /** Shows the application's string [stringId]. */
    fun show(@StringRes stringId: Int) = show(AppHolder.application?.getString(stringId))
}
