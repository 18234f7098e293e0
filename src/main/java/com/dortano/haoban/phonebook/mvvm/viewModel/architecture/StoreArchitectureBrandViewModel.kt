/*
 * Backs a screen listing one brand's subgroups and stores. A refresh requests the groups and the
 * first page of stores in parallel, then merges them into one list in mDataList. Paging then loads
 * further store pages. Enterprise and brand come from saved parcelable state and are read only
 * when a request is built. A refresh in edit mode also runs checkGicRelated, whose answer lands in
 * isGicRelated.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.architecture

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.repository.http.Status
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.api.response.GroupListResponse
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

@SuppressLint("CheckResult,AutoDispose")
class StoreArchitectureBrandViewModel(application: Application) :
        BaseViewModel<ArchitectureModel>(application, ArchitectureModel(application)) {
    /**
     * A null value here or in brand sends null ids to the model rather than skipping the request.
     */
    var enterprise: LiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    var brand: LiveData<HBBrand> = dataFlow.saveAndTransferParcelable<HBBrand>(KeyConst.KEY_BRAND)

    var status = SingleLiveEvent<Status>()

    val helper = PageHelper2()
    val mDataList = MutableLiveData<List<Any>>()
    val mCurrentGroup = MutableLiveData<HBGroup>()
    val isGicRelated = MutableLiveData<Boolean>()

    fun onRefresh(isEdit: Boolean) {
        helper.doRefresh {
            // zip emits only when both requests succeed, so a failure in either fails the whole
            // refresh.
            val queryAllOrganize = Single.zip(model.loadStoreGroups(enterprise.value?.enterpriseId, brand.value?.groupId)
                    .doOnSuccess {
                        // postValue is used because this callback may run off the main thread.
                        mCurrentGroup.postValue(it.group)
                        val brandId = it.group?.brandId
                        // The check runs only in edit mode and only when the group carries a
                        // non-empty brandId.
                        if (isEdit && !brandId.isNullOrEmpty()) {
                            checkGicRelated(brandId)
                        }
                    },
                    loadRequest(),
                    // Groups first, then a spacer and the stores when both are present
                    BiFunction { t1: GroupListResponse, t2: List<HBStore> ->
                        return@BiFunction LinkedList<Any>().apply {
                            if (t1.groupList != null && t1.groupList!!.isNotEmpty()) {
                                this.addAll(t1.groupList!!)
                            }

                            if (t2.isNotEmpty()) {
                                // The spacer appears only when groups come first. For example, 2
                                // groups and 3 stores give 6 items, while 0 groups and 3 stores
                                // give 3.
                                if (isNotEmpty()) {
                                    add(SpaceType.Option())
                                }
                                this.addAll(t2)
                            }
                        }
                    }
            )

            queryAllOrganize.bindState(helper.mRefreshState)
                    .subscribe(helper.getSingleObserver { mDataList.postValue(it) })
        }
    }

    /**
     * The page number is read from helper when the call is made. A missing list, or an empty
     * result, becomes an empty list instead of an error.
     */
    private fun loadRequest(): Single<List<HBStore>> {
        return model.loadStoreArchitectureStores(enterprise.value?.enterpriseId,
                brand.value?.groupId,
                helper.mCurrentPage, helper.mPageSize)
                .map { it.list ?: emptyList() }
                .toSingle(emptyList())
                .bindState(helper.mLoadState, helper.mPageSize)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Posts only the stores of this page, with no groups or spacer.
     */
    fun onLoad() {
        loadRequest().subscribe(helper.getSingleObserver { mDataList.postValue(it) })
    }

    fun checkGicRelated(brandId: String) {
        model.checkGicRelated(brandId, enterprise.value?.enterpriseId).fullSubscribe {
            isGicRelated.value = it
        }
    }
}
