package app.ui2

import android.app.Activity
import android.app.Application
import com.ellerix.dback.App
import com.ellerix.dback.LoginOrSignActivity

/**
 * The app's part of Dispatcher, moved here unchanged: the application and the login screen's
 * opener. Dispatcher.kt keeps the library parts and the opener by type, which no job reaches.
 */
class Dispatcher(@JvmField var type: Int) {
    companion object {
        @JvmStatic
        val application: Application
            get() {
                return App.instance
            }

        @JvmStatic
        fun openLoginOrSign(context: Activity, pageType: Int) {
            val intent = android.content.Intent(context, LoginOrSignActivity::class.java).putExtra("page_type_key", pageType)
            intent.flags = android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The result comes back to the activity's onActivityResult with request code 10003.
            context.startActivityForResult(intent, 10003)
        }

        /** The names the login screen's callers use; the second argument is the page type. */
        @JvmStatic
        fun startLoginActivity(activity: Activity, pageType: Int) = openLoginOrSign(activity, pageType)

        @JvmStatic
        fun openLogin(activity: Activity, pageType: Int) = openLoginOrSign(activity, pageType)

        @JvmStatic
        fun startForResult(activity: Activity, pageType: Int) = openLoginOrSign(activity, pageType)
    }

    /**
     * Values 0x18 to 0x1d keep their own value (24 to 29); every other value becomes 23. The
     * second argument is ignored.
     */
    constructor(type: Int, unused: Int) : this(
        when (type) {
            0x18 -> 24
            0x19 -> 25
            0x1a -> 26
            0x1b -> 27
            0x1c -> 28
            0x1d -> 29
            else -> 23
        }
    )
}
