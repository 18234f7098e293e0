/*
 * Declares notice entry points: the app index, one announcement (its id may be null), a local
 * appendix list, and opening an appendix.
 */
package com.dortano.haoban.common.api

import android.app.Activity

import com.dortano.haoban.common.extension.INavigator

import java.security.NoSuchAlgorithmException

interface INoticeDetail {

    fun startNoticeAppIndex(navigator: INavigator, userId: String, enterpriseId: String)

    fun start(activity: Activity, announcementId: String?, userId: String)

    fun startLocalAppendixList(activity: Activity,userId: String)

    @Throws(NoSuchAlgorithmException::class)
    fun openAppendix(navigator: INavigator, size: Long, url: String, name: String, ext: String?)
}
