package com.dortano.haoban.common.lifecycle.delegate

import android.app.Activity
import android.app.Application
import java.util.LinkedList

/**
 * Keeps the app's open activities, in the order they were created, and the one in front.
 */
class AppManager(val application: Application) {

    val activityList: MutableList<Activity> = LinkedList()

    var currentActivity: Activity? = null

    @Synchronized
    fun addActivity(activity: Activity) {
        if (!activityList.contains(activity)) activityList.add(activity)
    }

    @Synchronized
    fun removeActivity(activity: Activity) {
        activityList.remove(activity)
        if (currentActivity === activity) currentActivity = null
    }

    /** The newest activity, or null when none is open. */
    val topActivity: Activity? @Synchronized get() = activityList.lastOrNull()

    /** Finishes every open activity. */
    @Synchronized
    fun killAll() {
        activityList.toList().forEach { it.finish() }
        activityList.clear()
    }
}
