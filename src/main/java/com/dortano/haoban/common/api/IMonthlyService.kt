/*
 * Declares two entry points: one through INavigator and LifecycleOwner that hands failures to
 * onError, and one from an Activity taking store, user and enterprise ids.
 */
package com.dortano.haoban.common.api

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.dortano.haoban.common.extension.INavigator

interface IMonthlyService {

    fun start(navigator: INavigator, owner: LifecycleOwner, onError: (Throwable) -> Unit)

    fun startByStore(activity: Activity, storeId: String, userId: String, enterpriseId: String)
}
