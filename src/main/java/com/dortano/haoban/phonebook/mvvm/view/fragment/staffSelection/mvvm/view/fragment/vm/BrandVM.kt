/*
 * Loads the store groups, the stores, or both for the breadcrumb id under the enterprise, choosing
 * the requests from option.mode, and pages the list through the inherited helper. groupReq also
 * sets hasPermission from the group's operate permission and a separate related check. openManage
 * opens group management for the same enterprise and crumb.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm

import android.app.Application

import androidx.fragment.app.FragmentActivity

import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.page.pageListSubscribe
import com.dortano.haoban.common.page.pageSubscribe
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.phonebook.mvvm.view.activity.GroupManagementActivity

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

/**
 * 品牌
 * 加载品牌组及其下门店，打开品牌组管理
 */
class BrandVM(
    enterprise: HBEnterprise,
    crumb: BreadCrumb,
    option: Option,
    application: Application
) : AbstractComponentVm(enterprise, option, crumb, application) {

    init {
        // Set once at construction, so the page function is shown only when the mode contains
        // STORE.
        hasPageFunction.value = with(Mode) { option.mode contain STORE }
    }

    override fun openManage(context: FragmentActivity) {
        GroupManagementActivity.start(ActivityNavigator(context), enterprise, crumb)
    }

    override fun isSame(item: Any): Boolean {
        // Matches a brand whose groupId equals this level's crumb id.
        return item is HBBrand && item.groupId == crumb.id
    }

    override fun onRefreshInternal() {
        // Branches are tried in order, so the combined STORE or GROUP check runs before the
        // single-flag ones; when none matches, nothing is requested.
        if (with(Mode) { option.mode contain (STORE or GROUP) }) {
            loadGroupAndStores()
        } else if (with(Mode) { option.mode contain GROUP }) {
            loadGroup()
        } else if (with(Mode) { option.mode contain STORE }) {
            val single = storeReq()
            single.pageSubscribe(helper, true)
        }
    }

    override fun onLoad() {
        val single = storeReq()
        single.pageSubscribe(helper)
    }

    private fun loadGroupAndStores() {
        val single = Single.zip(
            groupReq(),
            storeReq(),
            BiFunction<List<HBGroup>, List<HBStore>, List<Any>> { t1, t2 ->
                val list = LinkedList<Any>()
                // Groups come first, then stores, with a SpaceType.Option separator only when both
                // are non-empty. Groups [g1, g2] and stores [s1] give [g1, g2, separator, s1],
                // while no groups and [s1] give just [s1].
                if (t1.isNotEmpty()) {
                    list.addAll(t1)
                }
                if (t2.isNotEmpty()) {
                    if (list.isNotEmpty()) {
                        list.add(SpaceType.Option())
                    }
                    list.addAll(t2)
                }
                return@BiFunction list
            }
        )
        single.bindState(helper.mRefreshState).pageListSubscribe(helper)
    }

    private fun loadGroup() {
        val single = groupReq()
        single.bindState(helper.mRefreshState).pageListSubscribe(helper)
    }

    private fun groupReq(): Single<List<HBGroup>> {
        return am.loadStoreGroups(enterprise.enterpriseId, crumb.id)
            .doOnSuccess {
                    // The related check is subscribed on its own inside doOnSuccess, so
                    // hasPermission may be updated after the group list has already been emitted;
                    // a null group makes has false.
                    am.checkGicRelated(it.group?.brandId, it.group?.enterpriseId)
                .fullSubscribe { related ->
                    val has = it.group?.hasOperatePermission() == true && !related
                    hasPermission.updateValue(has)
                }
            }
            .map { resp -> resp.groupList ?: emptyList() }
    }

    private fun storeReq(): Single<List<HBStore>> {
        val page = Page<HBStore>()
        // Gives the page a non-null empty list before it is handed to toSingle.
        page.list = page.list ?: emptyList()
        val req = am.loadStoreArchitectureStores(
            enterprise.enterpriseId, crumb.id, helper.mCurrentPage, helper.mPageSize
        )
            .toSingle(page)
            .subscribeOn(Schedulers.io())
            .map {
                return@map it.list ?: emptyList()
            }
        return req
    }

}
