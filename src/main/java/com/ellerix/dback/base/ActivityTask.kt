package com.ellerix.dback.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The activities that are created and not yet destroyed, in order; the top is the last. */
object ActivityTask : Application.ActivityLifecycleCallbacks {
    val activities = ArrayList<Activity>()
    val callbacks: Application.ActivityLifecycleCallbacks get() = this

    fun getTopActivity(): Activity? = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // registered both by ActivityTaskProvider and by App: count each activity once
        if (activity !in activities) activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
