/*
 * Declares customer screens: clerk QR code, nearby and store indexes, and member detail, opened
 * through a navigator or an activity, plus a builder for index arguments.
 */
package com.dortano.haoban.base.api

import android.app.Activity
import android.os.Bundle

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.INavigator

import io.reactivex.Single

import kotlin.Pair

interface ICustomerService {
    fun startClerkQRCode(navigator: INavigator)

    fun startNearlyIndexDirectly(activity: Activity)

    fun startDetail(navigator: INavigator, store: Store, memberId: String, source: String)

    fun startDetail(navigator: INavigator, memberId: String, storeId: String, source: String)

    fun startDetail(navigator: INavigator, memberId: String, source: String)

    fun startIndexDirectly(activity: Activity)

    fun startIndex(navigator: INavigator, storeId: String, source: String)

    /**
     * Emits a pair of a class and a Bundle built from the store, user and enterprise IDs.
     */
    fun createIndexArgs(storeId: String, userId: String, enterpriseId: String): Single<Pair<Class<*>, Bundle>>
}
