/*
 * Opens the detail screen of one store activity from an Activity.
 */
package com.dortano.haoban.base.api

import android.app.Activity

interface IStoreActivityService {
    fun startStoreActivityDetail(activity: Activity, activityId: String)
}
