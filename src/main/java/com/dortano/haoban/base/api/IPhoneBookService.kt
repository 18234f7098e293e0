/*
 * Declares phone book operations: opening enterprise creation, staff detail and group selection
 * screens, a crumb request screen for a result, and reactive searches for staff and top contacts.
 */
package com.dortano.haoban.base.api

import android.app.Activity

import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.TopContact
import com.dortano.haoban.common.extension.INavigator

import io.reactivex.Single

interface IPhoneBookService {

    fun requestCreateEnterprise(navigator: INavigator, requestCode: Int)

    fun startStaffDetail(activity: Activity, id: String)

    fun request(activity: Activity, request: CrumbRequest, option: Option, requestCode: Int)

    /**
     * relationId and groupId default to null, so callers may pass only a keyword.
     */
    fun searchShare(relationId: String? = null, groupId: String? = null, keyword: String?): Single<List<HBStaff>>

    /**
     * 根据[keyWord]搜索成员
     * [enterpriseId]为空时表示搜索本企业经营成员
     */
    fun searchStaffs(enterpriseId: String?, keyWord: String?, searchType: String?): Single<List<HBStaff>>

    fun findTopContracts(keyword: String? = null): Single<List<TopContact>>

    fun selectGroup(navigator: INavigator, requestCode: Int)
}
