/*
 * Loads the staff of one store page by page. Enterprise and store come from dataFlow. request()
 * fetches the helper's current page on the io scheduler. Refresh and load-more post each fetched
 * page to mStaffList, while PageHelper2 tracks the page and the separate refresh and load states.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

import io.reactivex.schedulers.Schedulers

@SuppressLint("AutoDispose")
class StaffSelectionStoreViewModel(application: Application) : BaseViewModel<ArchitectureModel>(application, ArchitectureModel(application)) {
    var enterprise: LiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    var store: MutableLiveData<HBStore> = dataFlow.saveAndTransferParcelable<HBStore>(KeyConst.KEY_STORE)
    val helper = PageHelper2()
    val mStaffList = MutableLiveData<List<HBStaff>>()
    /**
     * Enterprise and store are read when the call is made, and a missing one is passed as null. A
     * null list in the response becomes an empty list, so observers get an empty page rather than
     * null.
     */
    private fun request() = model.loadStoreArchitectureStaffs(
            enterprise.value?.enterpriseId,
            store.value?.storeId,
            helper.mCurrentPage,
            helper.mPageSize
    ).subscribeOn(Schedulers.io())
            .map { it.list ?: emptyList() }


    fun onRefresh() {
        helper.doRefresh {
            // Bound to mRefreshState, so refresh progress is tracked apart from load-more.
            request().bindState(helper.mRefreshState).subscribe(helper.getSingleObserver {
                mStaffList.postValue(it)
            })
        }
    }

    fun onLoad() {
        // postValue is used because no observeOn is applied, so the callback may run on an io
        // thread. Only the page just fetched is posted; it replaces the previous value rather than
        // being added to it.
        request().bindState(helper.mLoadState).subscribe(helper.getSingleObserver {
            mStaffList.postValue(it)
        })
    }
}
