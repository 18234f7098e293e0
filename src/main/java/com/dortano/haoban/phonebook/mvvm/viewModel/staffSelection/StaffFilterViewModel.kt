/*
 * Loads an enterprise's store groups and/or its paged stores for a staff filter screen and
 * publishes them as one list in mDataList. The enterprise and brand values supply the ids for
 * every request. onRefresh picks which lists to load from a mode bitmask, loadRequest fetches one
 * page of stores at the helper's current page and size, and onLoad fetches a further page.
 * PageHelper2 carries the refresh and load state that the requests bind to.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.tools.data.ParcelableLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

/**
 * The Rx subscriptions below are never stored, so their returned results are discarded without a
 * lint warning.
 */
@SuppressLint("CheckResult", "AutoDispose")
class StaffFilterViewModel(application: Application) :
    BaseViewModel<ArchitectureModel>(application, ArchitectureModel(application)) {

    // 企业
    val enterprise: ParcelableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    // 品牌
    val brand: ParcelableLiveData<HBBrand> = dataFlow.saveAndTransferParcelable<HBBrand>(KeyConst.KEY_BRAND)

    //页面辅助工具
    val helper = PageHelper2()


    var groupList: SingleLiveEvent<MutableList<GroupVO<HBGroup>>> = SingleLiveEvent()
    var mGroupList: SingleLiveEvent<MutableList<HBGroup>> = SingleLiveEvent()
    var mStoreList: SingleLiveEvent<MutableList<HBStore>> = SingleLiveEvent()


    /**
     * Holds HBGroup items, HBStore items, or both with a SpaceType.Option spacer between them,
     * depending on the refresh mode.
     */
    var mDataList: MutableLiveData<List<Any>> = MutableLiveData()

    fun onRefresh(mode: Int) {

        helper.doRefresh {
            // Branches are tested in this order and only the first match runs, so the
            // combined-mask check takes precedence over the single-flag checks.
            if (with(Mode) { mode contain (STORE or GROUP) }) {
                val storeGroups = model.loadStoreGroups(enterprise.value?.enterpriseId, brand.value?.groupId)
                    .map { it.groupList ?: emptyList() }


                // groups first, then a spacer and the stores
                val zip = Single.zip<List<HBGroup>, List<HBStore>, List<Any>>(
                    storeGroups,
                    loadRequest().bindState(helper.mLoadState, helper.mPageSize),
                    BiFunction<List<HBGroup>, List<HBStore>, List<Any>> { t1: List<HBGroup>, t2: List<HBStore> ->
                        LinkedList<Any>().apply {
                            // Example: 2 groups and 3 stores give 6 items (groups, spacer,
                            // stores). With no stores there is no spacer, so the list holds only
                            // the groups.
                            if (t1.isNotEmpty()) addAll(t1)
                            if (t2.isNotEmpty()) {
                                add(SpaceType.Option())
                                addAll(t2)
                            }
                        }
                    })
                zip
                    .bindState(helper.mRefreshState)
                    .subscribe(helper.getSingleObserver { mDataList.postValue(it) })
            } else if (with(Mode) { mode contain GROUP }) {

                // This branch goes through fullSubscribe rather than helper.getSingleObserver.
                model.loadStoreGroups(enterprise.value?.enterpriseId, brand.value?.groupId)
                    .map { it.groupList ?: emptyList() }
                    .bindState(helper.mRefreshState)
                    .fullSubscribe { mDataList.postValue(it) }
            } else if (with(Mode) { mode contain STORE }) {

                loadRequest()
                    .bindState(helper.mRefreshState)
                    .subscribe(helper.getSingleObserver { mDataList.postValue(it) })

            }
        }
    }

    /**
     * A missing page becomes an empty Page, and a null list becomes an empty list, so subscribers
     * always receive a non-null list. The query runs on the io scheduler.
     */
    fun loadRequest() = model
        .loadStoreArchitectureStores(enterprise.value?.enterpriseId, brand.value?.groupId, helper.mCurrentPage, helper.mPageSize)
        .toSingle(Page<HBStore>().apply { list = (list ?: emptyList()) })
        .subscribeOn(Schedulers.io())
        .map { it.list ?: emptyList() }


    fun onLoad() {
        // Posts only this page's stores. They are not merged with the list already held in
        // mDataList.
        loadRequest()
            .bindState(helper.mLoadState, helper.mPageSize)
            .subscribe(helper.getSingleObserver { mDataList.postValue(it) })
    }
}
