/*
 * Loads what the group mode of the user selection screen shows: the child groups of the current
 * group, then stores, then staff, one page at a time through a shared PageHelper2. onRefresh
 * starts over; when the mode includes GROUP it fetches the groups under the current group's
 * department and chains into the store and staff requests. onLoad fetches the next page without
 * groups. Each request posts its page to its own LiveData list, and the two load-over flags record
 * when stores or staff have run out, so onLoad knows which list to page next. Both paths bind the
 * helper's refresh or load state and pass results to the helper's observer.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *
 * 用户选择界面：分组模式
 */
@SuppressLint("AutoDispose")
class StaffSelectionGroupViewModel(application: Application) : BaseViewModel<ArchitectureModel>(application, ArchitectureModel(application)) {

    /** 分组 */
    var group: MutableLiveData<HBGroup> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_GROUP)

    /** 企业 */
    var enterprise: LiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)

    /**
     * Child groups of the current group's department, posted once for each refresh whose mode
     * includes GROUP.
     */
    val mGroupList = MutableLiveData<List<HBGroup>>()

    /**
     * Holds only the latest page of stores, because each successful store request posts its page
     * and replaces the previous value.
     */
    val mStoreList = MutableLiveData<List<HBStore>>()

    val mStaffList = MutableLiveData<List<HBStaff>>()

    /**
     * Set back to false by onRefresh and posted true once helper.isLoadOver judges a store page to
     * be the last one; onLoad reads it to move from stores on to staff. Because the value is
     * posted, readers see it only after the main thread handles the post.
     */
    val isStoreLoadOver = MutableLiveData<Boolean>()
    val isStaffLoadOver = MutableLiveData<Boolean>()

    /**
     * One pager serves both stores and staff: both requests read its current page and page size.
     */
    val helper = PageHelper2()

    data class Result(
            val stores: List<HBStore>? = null,
            val space: SpaceType.Option? = null,
            val staffs: List<HBStaff>? = null
    )

    fun onRefresh(mode: Int) {
        // Reset before refreshing so that a new listing pages stores again instead of continuing
        // with staff from an earlier run.
        isStoreLoadOver.value = false
        isStaffLoadOver.value = false
        helper.doRefresh {
            when {
                with(Mode) { mode contain GROUP } -> {
                    (model.loadStoreGroups(
                            enterpriseId = enterprise.value?.enterpriseId,
                            parentId = group.value?.departmentId
                    )
                            .map {
                                it.groupList ?: emptyList()
                            }
                            .doOnSuccess {
                                mGroupList.postValue(it)
                            }
                            .flatMapMaybe { groups: List<HBGroup> ->
                                when {
                                    // Stores come first. When the first store page is already the
                                    // last one, the chain goes straight on to the first staff
                                    // page, so the refresh result is that staff page rather than
                                    // the stores.
                                    with(Mode) { mode contain (STORE or STAFF) } -> {
                                        requestOfStore()
                                                .flatMap { stores: List<HBStore> ->
                                                    if (helper.isLoadOver(stores)) {
                                                        requestOfStaffs()
                                                    } else {
                                                        Maybe.just(stores)
                                                    }
                                                }
                                    }

                                    with(Mode) { mode contain STAFF } -> {
                                        requestOfStaffs()
                                    }

                                    else -> {
                                        // When neither stores nor staff are requested, the
                                        // helper's observer receives the group list itself.
                                        Maybe.just(groups)
                                    }
                                }
                            }).bindState(helper.mRefreshState)
                            .subscribe(helper.getMaybeObserver())
                }

                else -> {
                    // Modes without GROUP skip the group request and page through onLoad, so their
                    // result is bound to mLoadState rather than mRefreshState.
                    onLoad(mode)
                }
            }
        }
    }

    fun onLoad(mode: Int) {
        when {
            with(Mode) { mode contain (STORE or STAFF) } -> {
                // Only an explicit false pages stores. A null value, as before any onRefresh,
                // falls through to the staff branch.
                if (isStoreLoadOver.value == false) {
                    (requestOfStore()
                                    .flatMap { stores: List<HBStore> ->
                                        if (helper.isLoadOver(stores)) {
                                            requestOfStaffs()
                                        } else {
                                            Maybe.just(stores)
                                        }
                                    }).bindState(helper.mLoadState)
                            .subscribe(helper.getMaybeObserver())
                } else {
                    // Stores are finished, so further pages come from staff only.
                    requestOfStaffs().bindState(helper.mLoadState)
                            .subscribe(helper.getMaybeObserver())
                }
            }

            with(Mode) { mode contain STORE } -> {
                requestOfStore().bindState(helper.mLoadState)
                        .subscribe(helper.getMaybeObserver())
            }

            else -> {
                requestOfStaffs().bindState(helper.mLoadState)
                        .subscribe(helper.getMaybeObserver())
            }
        }
    }

    /**
     * Fetches a staff page under the enterprise's groupId rather than the current group's
     * department. It posts the page to mStaffList and marks isStaffLoadOver on the last page. It
     * subscribes on the io scheduler and leaves the result thread to the caller.
     */
    fun requestOfStaffs(): Maybe<List<HBStaff>> {
        return model.loadOrganizationArchitectureStaffs(
                enterpriseId = enterprise.value?.enterpriseId,
                parentId = enterprise.value?.groupId,
                curPage = helper.mCurrentPage,
                pageSize = helper.mPageSize
        )
                .map {
                    it.list ?: emptyList()
                }
                .doOnSuccess {
                    mStaffList.postValue(it)
                    if (helper.isLoadOver(it)) {
                        isStaffLoadOver.postValue(true)
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Same request and mapping as requestOfStore, but with no LiveData posts, flags or schedulers,
     * so it runs on whatever thread subscribes.
     */
    fun loadStores(): Maybe<List<HBStore>> {
        return model.loadStoreArchitectureStores(
                enterpriseId = enterprise.value?.enterpriseId,
                parentId = group.value?.departmentId,
                curPage = helper.mCurrentPage,
                pageSize = helper.mPageSize
        )
                .map {
                    it.list ?: emptyList()
                }
    }

    internal fun requestOfStore(): Maybe<List<HBStore>> {
        return model.loadStoreArchitectureStores(
                enterpriseId = enterprise.value?.enterpriseId,
                parentId = group.value?.departmentId,
                curPage = helper.mCurrentPage,
                pageSize = helper.mPageSize
        )
                .map {
                    it.list ?: emptyList()
                }
                .doOnSuccess {
                    // doOnSuccess sits before the observeOn switch and so runs on the io thread,
                    // which is why the values are posted rather than set directly.
                    mStoreList.postValue(it)
                    if (helper.isLoadOver(it)) {
                        isStoreLoadOver.postValue(true)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
