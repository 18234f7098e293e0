/*
 * Backs the staff list of a single store reached through a breadcrumb, where the crumb id is used
 * as the store id. Construction starts a permission check for that id and posts the answer to
 * hasPermission. Refresh and load both request one page of the store's staff on the io scheduler
 * and pass it to the paging helper. Deleting staff reports its progress through mStateLiveData.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.pageSubscribe
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreManagerActivity

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class StoreVM constructor(enterprise: HBEnterprise, option: Option, crumb: BreadCrumb, application: Application) : AbstractComponentVm(enterprise, option, crumb, application) {

    init {
        am.isHasOperationPression(crumb.id).fullSubscribe { hasPermission.postValue(it) }
    }

    override fun openManage(context: FragmentActivity) {
        StoreManagerActivity.start(ActivityNavigator(context), enterprise, crumb)
    }

    /**
     * Matches only an HBStore whose storeId equals the crumb id, so items of any other type never
     * match.
     */
    override fun isSame(item: Any): Boolean = item is HBStore && item.storeId == crumb.id
    override fun onRefreshInternal() {
        // Only refresh goes through helper.doRefresh; onLoad subscribes to the same request
        // without it.
        helper.doRefresh {
            staffsReq().pageSubscribe(helper, true)
        }
    }

    override fun onLoad() {
        staffsReq().pageSubscribe(helper, true)
    }

    /**
     * Page number and size are read from the helper each time the request is built. A null list
     * becomes an empty list, so the helper gets an empty page instead of null.
     */
    private fun staffsReq(): Single<List<HBStaff>> = am.loadStoreArchitectureStaffs(enterprise.enterpriseId, crumb.id, helper.mCurrentPage,
            helper.mPageSize).map { it.list ?: emptyList() }.subscribeOn(Schedulers.io())

    fun delStaff(ids: String) {
        // The ids string is forwarded unchanged.
        am.deleteStaffs(ids, enterprise.enterpriseId).bindState(mStateLiveData).fullSubscribe()
    }

    val mStateLiveData = MutableLiveData<State>()


}
