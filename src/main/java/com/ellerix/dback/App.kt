/*
 * Application subclass that stores itself as the global instance and registers ActivityTask
 * lifecycle callbacks in every process it runs in. It then works out its process name through
 * getAppProcessName. Only when that name equals the package name does it fill AppHolder with the
 * application, a context holder and a dialog style, register the shared activity tracker, and
 * launch runAppInit on the app's own coroutine scope.
 */
package com.ellerix.dback

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.ui.AppDialogStyle
import app.ui.runAppInit
import com.ellerix.dback.base.ActivityTask
import util.CoroutineUtils
import holder.ActivityLifecycleTracker
import holder.AppContextHolder
import holder.AppHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import launcher.CoroutineLauncher

class App : Application(), CoroutineScope {

    /**
     * Scope built once per Application object from CoroutineUtils; the runAppInit coroutine
     * launched in onCreate runs in it.
     */
    override val coroutineContext: CoroutineContext = CoroutineUtils.createScope().coroutineContext

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, so code reached from the later steps can read
        // App.instance; reading the lateinit before this point throws.
        instance = this
        val myProcessName = getAppProcessName(this)
        // A null process name makes this false, so global setup is skipped in that case.
        val mainProcess = packageName == myProcessName

        registerActivityLifecycleCallbacks(ActivityTask)
        // Global setup only happens in the main process
        if (mainProcess) {
            val dialogStyle = AppDialogStyle(this)
            AppHolder.application = this
            AppHolder.contextHolder = AppContextHolder()
            // The holder's app is copied from AppHolder.application, so the assignment two lines
            // up must come first.
            AppHolder.contextHolder?.app = AppHolder.application

            val tracker = ActivityLifecycleTracker.getInstance()
            AppHolder.application?.let {
                it.registerActivityLifecycleCallbacks(tracker)
            }
            AppHolder.dialogStyle = dialogStyle
            // Launched last, after every AppHolder field including dialogStyle has been set for
            // runAppInit.
            CoroutineLauncher.launch(this, null, 0, { runAppInit(this@App) }, 3)
        }
    }

    companion object {
        lateinit var instance: Application
            private set
    }

    // Tries the platform API first, then ActivityThread via reflection, then the running process list
    private fun getAppProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            // An empty result is treated like null and falls through to the next source.
            if (!processName.isNullOrEmpty()) {
                return processName
            }
        }

        runCatching {
            @SuppressLint("PrivateApi")
            val activityThreadClass =
                Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val method = activityThreadClass.getDeclaredMethod("currentProcessName")
                .apply { isAccessible = true }
            // A static method, so it is invoked with a null receiver; any reflection failure is
            // printed and falls through to the pid lookup.
            val name = method.invoke(null)
            if (name is String && name.isNotEmpty()) {
                return name
            }
        }.onFailure { it.printStackTrace() }

        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Returns null when the service is missing, the list is null or no entry has this pid.
        return am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

}
