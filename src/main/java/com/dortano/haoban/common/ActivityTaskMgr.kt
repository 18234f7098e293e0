/*
 * Tracks activities in push order as weak references, with the most recently pushed at the end.
 * Observers are told after each push (+1) or pop (-1) and receive the whole list. Finishing
 * through forEachFinish or clearActivityStack removes entries without telling observers.
 * foregroundNumber is a plain counter that foreground() compares against zero.
 */
package com.dortano.haoban.common

import android.app.Activity

import java.lang.ref.WeakReference
import java.util.LinkedList

object ActivityTaskMgr {

    var foregroundNumber = 0

    private val activityStack: LinkedList<WeakReference<Activity>> =
        LinkedList()

    val isActivityStackEmpty: Boolean
        get() = activityStack.size == 0

    /**
     * Exposes the live internal list rather than a copy, so callers see later changes.
     */
    val activityList: List<WeakReference<Activity>>
        get() = activityStack

    private val observers = ArrayList<Observer>()

    fun peekTopActivity(): Activity? {
        // Returns null when the stack is empty or the top activity has been garbage collected.
        return activityStack.lastOrNull()?.get()
    }

    fun pushToStack(activity: Activity) {
        activityStack.add(WeakReference(activity))
        observers.forEach {
            it.onChange(activityList, 1)
        }
    }

    fun popFromStack(activity: Activity) {
        val iterator = activityStack.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Removes every entry for this activity, so one call also clears a duplicate push.
            if (next.get() == activity) {
                iterator.remove()
            }
        }
        observers.forEach {
            it.onChange(activityList, -1)
        }
    }

    fun forEachFinish(filter: (activity: Activity?) -> Boolean) {
        val iterator = activityStack.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val activity = next.get()
            // The filter may receive null for a collected activity; returning true drops that
            // stale entry.
            if (filter(activity)) {
                activity?.finish()
                iterator.remove()
            }
        }
    }

    fun foreground() = foregroundNumber > 0

    fun clearActivityStack() {
        try {
            activityStack.forEach {
                val activity = it.get()
                if (activity != null && !activity.isFinishing) {
                    activity.finish()
                }
            }
        } catch (ignore: Throwable) {
        } finally {
            activityStack.clear()
        }
    }

    fun sizeOfActivityStack(): Int = activityStack.size

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    interface Observer {
        fun onChange(activityList: List<WeakReference<Activity>>, direct: Int)
    }
}
