/*
 * Entry points for opening daily screens: a preview by URL, a task for a store and user, and a
 * report detail by id.
 */
package com.dortano.haoban.daily.hapi

import android.app.Activity
import android.content.Context

interface IDailyService {
    fun startDailyPreview(context: Context, url: String)

    fun startDaily(
        activity: Activity,
        storeId: String,
        userId: String,
        enterpriseId: String,
        taskId: String
    )

    fun startDailyDetail(context: Context, id: String)
}
