/*
 * Loads an enterprise's departments, store brands and paged staff for staff selection, using
 * ArchitectureModel and the ids held in enterprise. onRefresh runs inside the helper's refresh and
 * reads a mode value to decide what to fetch. Departments and brands go out through result, while
 * staff lists go out separately through mStaffList. Some branches call onLoad after success, so a
 * staff page follows under the load state rather than the refresh state. The staff page number and
 * size are read from helper each time a staff request is built.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.phonebook.mvvm.model.api.response.DepartmentListResponse
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

@SuppressLint("AutoDispose", "CheckResult")
class StaffSelectionEnterpriseViewModel(
        application: Application
) : BaseViewModel<ArchitectureModel>(application, ArchitectureModel(application)) {

    /**
     * Kept under KeyConst.KEY_ENTERPRISE. Its enterpriseId and groupId feed every request, and
     * when it holds no value, null ids are passed to the model.
     */
    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)

    var departmentList: MutableLiveData<List<GroupVO<HBDepartment>>> = MutableLiveData()

    /**
     * Each refresh posts one Result. A null field means that part was not requested in that
     * refresh.
     */
    var result: MutableLiveData<Result> = MutableLiveData()

    var mStaffList: MutableLiveData<List<HBStaff>> = MutableLiveData()

    val helper = PageHelper2()

    fun onRefresh(mode: Int) {
        helper.doRefresh {
            // mode is a bit set; the first (widest) matching combination decides what gets loaded
            when {
                with(Mode) { mode contain MODE_ALL } -> {
                    // Single.zip emits only after both requests succeed, and if either fails no
                    // Result is posted. On success, onLoad then fetches the staff page for the
                    // helper's current page.
                    Single.zip(
                            loadDepartments(),
                            loadStoreBrands(),
                            BiFunction<DepartmentListResponse, List<HBBrand>, Result> { t1, t2 -> Result(t1, t2) })
                            .doOnSuccess { onLoad() }
                            .bindState(helper.mRefreshState)
                            .fullSubscribe {
                                result.postValue(it)
                            }
                }
                // Same zip as the branch above but without onLoad, so no staff request follows.
                with(Mode) { mode contain MODE_GROUP } -> {
                    Single.zip(
                            loadDepartments(),
                            loadStoreBrands(),
                            BiFunction<DepartmentListResponse, List<HBBrand>, Result> { t1, t2 -> Result(t1, t2) })
                            .bindState(helper.mRefreshState)
                            .fullSubscribe {
                                result.postValue(it)
                            }
                }
                // A mode matching this combination is caught here before the single-flag branches
                // below. Its staff therefore come through onLoad once departments succeed, not
                // through the STAFF branch.
                with(Mode) { mode contain (DEPARTMENT or STAFF) } -> {
                    loadDepartments()
                            .map { Result(depts = it) }
                            .bindState(helper.mRefreshState)
                            .doOnSuccess { onLoad() }
                            .fullSubscribe {
                                result.postValue(it)
                            }
                }
                // Likewise, brands are fetched first and staff follow through onLoad only after
                // the brand request succeeds.
                with(Mode) { mode contain (STAFF or BRAND) } -> {
                    loadStoreBrands()
                            .map { Result(brands = it) }
                            .bindState(helper.mRefreshState)
                            .doOnSuccess { onLoad() }
                            .fullSubscribe {
                                result.postValue(it)
                            }
                }
                with(Mode) { mode contain DEPARTMENT } -> {
                    loadDepartments()
                            .map { Result(depts = it) }
                            .bindState(helper.mRefreshState)
                            .fullSubscribe { result.postValue(it) }
                }
                with(Mode) { mode contain BRAND } -> {
                    loadStoreBrands().map {
                        Result(brands = it)
                    }.bindState(helper.mRefreshState).fullSubscribe {
                        result.postValue(it)
                    }
                }
                // Staff alone are fetched on the io scheduler and tracked by the refresh state,
                // whereas onLoad tracks the load state.
                with(Mode) { mode contain STAFF } -> {
                    loadStaffs()
                            .subscribeOn(Schedulers.io())
                            .bindState(helper.mRefreshState)
                            .subscribe(helper.getMaybeObserver { mStaffList.postValue(it) })
                }
            }
        }
    }

    internal fun loadDepartments(): Single<DepartmentListResponse> = model.loadDepartments(enterprise.value?.enterpriseId)

    internal fun loadStoreBrands(): Single<List<HBBrand>> = model.loadStoreBrands(enterprise.value?.enterpriseId)

    /**
     * The page number and page size are taken from helper when this is called. A missing list in
     * the response becomes an empty list, so mStaffList receives an empty page rather than null.
     */
    internal fun loadStaffs(): Maybe<List<HBStaff>> =
            model.loadOrganizationArchitectureStaffs(
                    enterprise.value?.enterpriseId,
                    enterprise.value?.groupId,
                    helper.mCurrentPage,
                    helper.mPageSize
            ).map { it.list ?: listOf() }

    /**
     * Fetches the helper's current staff page under mLoadState. postValue lets the list be set
     * from the io thread this runs on.
     */
    fun onLoad() {
        loadStaffs()
                .subscribeOn(Schedulers.io())
                .bindState(helper.mLoadState)
                .subscribe(helper.getMaybeObserver { mStaffList.postValue(it) })
    }

    /**
     * Both fields default to null, so single-source branches fill only the one they fetched.
     */
    data class Result(
            val depts: DepartmentListResponse? = null,
            val brands: List<HBBrand>? = null
    )
}
