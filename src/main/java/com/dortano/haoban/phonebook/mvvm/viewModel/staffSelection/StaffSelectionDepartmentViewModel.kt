/*
 * Loads one enterprise department's sub-departments and its paged staff list for a staff-selection
 * screen, and publishes each result through a SingleLiveEvent. The enterprise and department ids
 * come from parcelable entries in dataFlow. onRefresh uses the mode flags to decide what to
 * reload, and onLoad fetches further staff pages. Both paths build their staff query through
 * request(), which pages by helper's current page and page size. Refreshing reports progress
 * through helper.mRefreshState, while loading more pages reports through helper.mLoadState.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.tools.data.ParcelableLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

@SuppressLint("AutoDispose")
class StaffSelectionDepartmentViewModel(application: Application) : BaseViewModel<ArchitectureModel>(application, ArchitectureModel(application)) {

    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)
    private val department: ParcelableLiveData<HBDepartment> = dataFlow.defaultParcelable(KeyConst.KEY_DEPARTMENT)

    val helper = PageHelper2()

    var mDepartmentList: SingleLiveEvent<List<HBDepartment>> = SingleLiveEvent()
    var mStaffList: SingleLiveEvent<List<HBStaff>> = SingleLiveEvent()

    @SuppressLint("AutoDispose", "CheckResult")
    fun onRefresh(mode: Int) {
        helper.doRefresh {
            when {
                // This check comes before the single-flag checks because `when` runs only the
                // first branch that matches.
                with(Mode) { mode contain (DEPARTMENT or STAFF) } -> {
                    // Reload the departments, then the first page of staff
                    model.loadDepartments(enterprise.value?.enterpriseId, department.value?.departmentId)
                            .map {
                                // loadDepartments emits a pair, and only its second element, the
                                // department list, is passed on.
                                it.second
                            }
                            .bindState(helper.mRefreshState)
                            .doOnSuccess {
                                // Staff loading starts only after the departments arrive
                                // successfully, and it reports through mLoadState rather than the
                                // refresh state.
                                onLoad()
                            }
                            .fullSubscribe {
                                mDepartmentList.postValue(it)
                            }
                }
                with(Mode) { mode contain DEPARTMENT } -> {
                    model.loadDepartments(enterprise.value?.enterpriseId, department.value?.departmentId)
                            .map {
                                it.second
                            }
                            .bindState(helper.mRefreshState)
                            .fullSubscribe {
                                mDepartmentList.postValue(it)
                            }
                }
                with(Mode) { mode contain STAFF } -> {
                    // Only the staff list is reloaded in this branch; the department list keeps
                    // its current value.
                    request()
                            .bindState(helper.mRefreshState)
                            .subscribe(helper.getMaybeObserver {
                                mStaffList.postValue(it)
                            })
                }
            }
        }
    }

    fun onLoad() {
        // The page requested is whatever helper.mCurrentPage holds when request() builds the
        // query.
        request().bindState(helper.mLoadState).subscribe(helper.getMaybeObserver {
            mStaffList.postValue(it)
        })
    }

    private fun request(): Maybe<List<HBStaff>> {
        // Missing enterprise or department values pass null ids on to the model. A null list in
        // the response is replaced with an empty list, so observers never get null from here. The
        // work runs on the io scheduler, which is why results are delivered with postValue.
        return model.loadOrganizationArchitectureStaffs(enterprise.value?.enterpriseId, department.value?.departmentId, helper.mCurrentPage, helper.mPageSize)
                .map { it.list ?: emptyList() }
                .subscribeOn(Schedulers.io())
    }
}
