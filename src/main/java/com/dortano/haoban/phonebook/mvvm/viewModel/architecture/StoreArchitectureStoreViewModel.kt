/*
 * Backs a store's staff screen. Enterprise and store come from dataFlow. The model's paged staff,
 * the operation permission, a related flag and the delete state go out as LiveData. onRefresh runs
 * inside helper's refresh and starts three independent requests, while onLoad issues only the
 * staff page request. Both list paths go through request(), which reads enterprise, store and
 * helper's page fields when it is called, so these must be set first.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.architecture

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.phonebook.architecture.delegates.StoreDelegate
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult,AutoDispose")
class StoreArchitectureStoreViewModel(application: Application)
    : BaseViewModel<ArchitectureModel>(application, ArchitectureModel(application)) {

    var enterprise = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE) as LiveData<HBEnterprise>

    var store: MutableLiveData<HBStore> = dataFlow.saveAndTransferParcelable<HBStore>(KeyConst.KEY_STORE)

    val helper = PageHelper2()

    val mStaffList = MutableLiveData<List<HBStaff>>()

    /** The store's staff, 5 a page, for the page's staff list. */
    val staffPage = StoreDelegate(model, dataFlow, this).loadStaffsPage()

    val mDelStateLiveData = MutableLiveData<State>()

    val mPermissionLiveData = MutableLiveData<Boolean>()

    val isGicRelated = MutableLiveData<Boolean>()

    /**
     * Builds the staff query from values read at call time. A null enterprise or store passes a
     * null id through. A null list in the response becomes an empty list, so the posted list is
     * never null.
     */
    internal fun request() = model.loadStoreArchitectureStaffs(
        enterprise.value?.enterpriseId,
        store.value?.storeId,
        helper.mCurrentPage,
        helper.mPageSize
    )
        .map { it.list ?: emptyList() }
        .subscribeOn(Schedulers.io())

    fun onRefresh() {
        helper.doRefresh {
            checkGicRelated(store.value?.storeId)

            // Runs alongside the staff page request, so the permission and the list arrive
            // independently and in no fixed order.
            model.isHasOperationPression(store.value?.storeId).fullSubscribe {
                mPermissionLiveData.value = it
            }

            request()
                .subscribeOn(Schedulers.io())
                .bindState(helper.mRefreshState)
                .subscribe(helper.getSingleObserver {
                    mStaffList.postValue(it)
                })
        }
    }

    fun onLoad() {
        request()
            .subscribeOn(Schedulers.io())
            .bindState(helper.mLoadState)
            .subscribe(helper.getSingleObserver {
                // Like refresh, this posts only the newly fetched page, replacing mStaffList's
                // previous value rather than adding to it.
                mStaffList.postValue(it)
            })
    }

    fun delStaff(ids: String) {
        model.deleteStaffs(ids, enterprise.value?.enterpriseId)
            .bindState(mDelStateLiveData)
            .fullSubscribe()
    }

    /**
     * The result lands in isGicRelated. A failure leaves that flag at its previous value.
     */
    internal fun checkGicRelated(storeId: String?) {
        model.checkGicRelated(
            storeId,
            enterprise.value?.enterpriseId,
            4
        ).fullSubscribe {
            isGicRelated.value = it
        }
    }
}
