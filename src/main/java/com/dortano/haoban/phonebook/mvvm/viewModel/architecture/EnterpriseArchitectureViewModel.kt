/*
 * Backs an enterprise organization screen whose enterprise is restored from dataFlow under
 * KEY_ENTERPRISE; each request reads its enterpriseId, and staff requests also read groupId.
 * onRefresh runs through PageHelper2.doRefresh: it first checks whether the user is master_admin
 * of this enterprise, then zips departments, store brands and a staff page into one mixed list
 * posted to mDataList. onLoad fetches a staff page on its own. Staff deletion reports its progress
 * to mDelStateLiveData.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.architecture

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.util.DensityUtils
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.function.mvvm.model.api.response.UserInfoResponse
import com.dortano.haoban.phonebook.architecture.delegates.EnterpriseDelegate
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.TitleType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import java.util.LinkedList

class EnterpriseArchitectureViewModel(application: Application) :
    BaseViewModel<ArchitectureModel>(application, ArchitectureModel(application)) {

    /**
     * The Retrofit instance comes from the global Koin container on first access, so Koin must
     * already be started when this property is first read.
     */
    val functionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }

    var enterprise: LiveData<HBEnterprise> = dataFlow
        .saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)

    var delegate = EnterpriseDelegate(dataFlow, model, this)

    val mDelStateLiveData = MutableLiveData<State>()

    fun deleteStaffs(ids: List<String>) {
        // Ids are sent as one comma-separated string, e.g. ["a","b"] becomes "a,b"; a missing
        // enterprise passes a null id instead of throwing.
        model.deleteStaffs(ids.joinToString(","), enterprise.value?.enterpriseId)
            .bindState(mDelStateLiveData)
            .fullSubscribe()
    }

    val helper = PageHelper2()

    val result = MutableLiveData<Result>()

    val mStaffList = MutableLiveData<List<HBStaff>>()

    val isMaster = MutableLiveData<Boolean>()

    val mDataList = MutableLiveData<List<Any>>()

    @SuppressLint("AutoDispose")
    fun onRefresh() {
        helper.doRefresh {
            isMasterSingle()
                .doOnSuccess {
                    // isMaster is set before the zip runs.
                    isMaster.value = it
                }
                .flatMap {
                    // Departments first, then a store title with the brands, then a spacer before the staffs
                    Single.zip(
                        loadDepartmentsSingle(),
                        loadBrandsSingle(),
                        requestOfStaff()
                    ) { t1: List<HBDepartment>, t2: List<HBBrand>, t3: List<HBStaff> ->
                        val list = LinkedList<Any>()
                        // Rows are added in the order departments, then brand title and brands,
                        // then staff, and each group is skipped when empty.
                        if (t1.isNotEmpty()) {
                            list.addAll(t1)
                        }

                        if (t2.isNotEmpty()) {
                            list.add(
                                TitleType.Option(
                                    "门店架构",
                                    if (t1.isEmpty()) DensityUtils.dip2px(4f) else -1
                                )
                            )
                            list.addAll(t2)
                        }

                        if (t3.isNotEmpty()) {
                            // A spacer is added only when departments or brands come before the
                            // staff. For example, no departments, 2 brands and 3 staff give
                            // [title, b1, b2, spacer, s1, s2, s3].
                            if (list.isNotEmpty()) {
                                list.add(SpaceType.Option())
                            }
                            list.addAll(t3)

                        }

                        list
                    }
                }
                .bindState(helper.mRefreshState)
                .subscribe(helper.getSingleObserver { mDataList.postValue(it) })
        }
    }

    private fun requestOfStaff(): Single<List<HBStaff>> {
        // Page number and size are read from helper when this method is called, so each call
        // requests whichever page helper currently points at.
        return model.loadOrganizationArchitectureStaffs(
            enterprise.value?.enterpriseId,
            enterprise.value?.groupId,
            helper.mCurrentPage,
            helper.mPageSize
        ).map { it.list ?: emptyList() }
            .toSingle(listOf())
            .bindState(helper.mLoadState, helper.mPageSize)
            .subscribeOn(Schedulers.io())
    }

    @SuppressLint("AutoDispose")
    fun onLoad() {
        // This posts only staff rows to mDataList, without the department and brand rows built by
        // onRefresh.
        requestOfStaff()
            .subscribe(helper.getSingleObserver { mDataList.postValue(it ?: listOf()) })
    }

    private fun isMasterSingle(): Single<Boolean> {
        return functionApi.userInfoResponse()
            .map { response: UserInfoResponse ->
                response.roleList?.filter { "master_admin" == it.roleCode }
                    ?.find { it.enterpriseId == enterprise.value?.enterpriseId } != null
            }
    }

    private fun loadDepartmentsSingle(): Single<List<HBDepartment>> {
        return model.loadDepartments(enterprise.value?.enterpriseId)
            .map { it.departmentList }
    }

    private fun loadBrandsSingle(): Single<List<HBBrand>> {
        return model.loadStoreBrands(enterprise.value?.enterpriseId)
    }

    class Result(
        val isMaster: Boolean = false,
        val depts: List<HBDepartment>?,
        val brands: List<HBBrand>?
    )
}
