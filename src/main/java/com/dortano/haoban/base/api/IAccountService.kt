/*
 * Declares account and enterprise operations: opening the entry screen, login for a request code,
 * switching the current enterprise, and reactive lookups that return a single value or just
 * complete.
 */
package com.dortano.haoban.base.api

import android.app.Activity

import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.extension.INavigator

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.Pair
import kotlin.reflect.KClass

interface IAccountService {
    fun startEntrace(activity: Activity)

    fun getEntryClass(): KClass<*>

    fun findEnterpriseGroupId(enterpriseId: String): Single<String>

    fun startLoginForResult(navigator: INavigator, requestCode: Int)

    fun changeEnterprise(enterpriseId: String): Completable

    fun enterpriseActions(): Completable

    fun acquireLoginInfo()

    /**
     * Emits one pair of a string and a list of HBEnterprise.
     */
    fun acquireEnterprises(): Single<Pair<String, List<HBEnterprise>>>

    fun isContactHidden(enterpriseId: String): Single<Boolean>
}
