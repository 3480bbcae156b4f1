package holder

import android.app.Application
import com.ellerix.dback.base.ActivityTask
import style.DialogStyle

/** The application-wide objects App.onCreate sets up in the main process. */
object AppHolder {
    var application: Application? = null
    var contextHolder: AppContextHolder? = null
    var dialogStyle: DialogStyle? = null
}

class AppContextHolder {
    var app: Application? = null
}

/** The activity stack that App registers; one with ActivityTask. */
object ActivityLifecycleTracker {
    fun getInstance(): Application.ActivityLifecycleCallbacks = ActivityTask
}
