package com.dortano.haoban.common.lifecycle.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registers every activity with the [AppManager] while it lives, and tracks the one in front.
 * [extras] is the app-wide map shared through the lifecycle module.
 */
class ActivityLifecycle(
    private val appManager: AppManager,
    private val application: Application,
    val extras: MutableMap<String, Any>
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        appManager.addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        appManager.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (appManager.currentActivity === activity) appManager.currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        appManager.removeActivity(activity)
    }
}
