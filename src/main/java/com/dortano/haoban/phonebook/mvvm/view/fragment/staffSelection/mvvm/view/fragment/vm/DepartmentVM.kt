/*
 * Loads one level of an enterprise's organization tree, the one named by the breadcrumb's id, into
 * a list for a staff-selection screen. The option's mode bits decide whether a refresh fetches
 * sub-departments, staff or both. When both are wanted, the two requests run together and their
 * results are merged into one list with a spacer between the groups. Department results also set
 * the operate-permission flag, further staff pages arrive through onLoad, and staff deletion
 * reports its progress through mStateLiveData.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.page.pageListSubscribe
import com.dortano.haoban.common.page.pageSubscribe
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi
import com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentManagementActivity

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class DepartmentVM(
    enterprise: HBEnterprise,
    option: Option,
    crumb: BreadCrumb,
    application: Application
) : AbstractComponentVm(enterprise, option, crumb, application) {
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    val mStateLiveData: MutableLiveData<State> = MutableLiveData()

    init {
        // Paging is switched on only when staff are shown, since only the staff request takes a
        // page number and size.
        hasPageFunction.value = with(Mode) { option.mode contain STAFF }
    }

    override fun openManage(context: FragmentActivity) {
        DepartmentManagementActivity.start(ActivityNavigator(context), enterprise, crumb)
    }

    override fun isSame(item: Any): Boolean {
        // Matches the department whose id equals this crumb's id, which is the level currently
        // shown.
        return item is HBDepartment && item.departmentId == crumb.id
    }

    override fun onRefreshInternal() {
        helper.doRefresh {
            when {
                // The combined check comes first, so the single-flag branches below only see modes
                // it rejects.
                with(Mode) { option.mode contain (DEPARTMENT or STAFF) } -> {
                    loadDeptAndStaff()
                }
                with(Mode) { option.mode contain DEPARTMENT } -> {
                    deptReq().bindState(helper.mRefreshState).pageListSubscribe(helper)
                }
                with(Mode) { option.mode contain STAFF } -> {
                    staffsReq().pageSubscribe(helper, true)
                }
            }
        }
    }

    override fun onLoad() {
        // Loading more pages fetches staff only, because departments come back whole in one call.
        staffsReq().pageSubscribe(helper)
    }

    private fun loadDeptAndStaff() {
        val req = Single.zip(
            deptReq(),
            staffsReq(),
            BiFunction<List<HBDepartment>, List<HBStaff>, List<Any>> { depts, staffs ->
                LinkedList<Any>().apply {
                    if (depts.isNotEmpty()) addAll(depts)
                    // For example, 2 departments and 3 staff give 6 items: departments, one
                    // spacer, then staff; with no departments the spacer is skipped, so the list
                    // never starts with it.
                    if (staffs.isNotEmpty()) {
                        // separator between departments and staffs
                        if (isNotEmpty()) add(SpaceType.Option())
                        addAll(staffs)
                    }
                }
            }
        )

        req.bindState(helper.mRefreshState).pageListSubscribe(helper)
    }

    private fun deptReq(): Single<List<HBDepartment>> {
        return am.loadDepartments(enterprise.enterpriseId, crumb.id)
            .doOnSuccess {
                // A null first element counts as no permission; postValue is used because this can
                // run off the main thread.
                hasPermission.postValue(it.first?.hasOperatePermission() == true)
            }
            .map {
                it.second
            }
    }

    private fun staffsReq(): Single<List<HBStaff>> {
        // Reads the helper's page number and size when called; a null list and an empty source
        // both become an empty list.
        return am.loadOrganizationArchitectureStaffs(enterprise.enterpriseId, crumb.id, helper.mCurrentPage, helper.mPageSize)
            .map {
                it.list ?: listOf()
            }
            .subscribeOn(Schedulers.io())
            .toSingle(listOf())
    }

    /**
     * The ids string is passed on unchanged, and progress and errors surface only through
     * mStateLiveData.
     */
    fun deleteStaff(ids: String) {
        val req = api.deleteStaff(ids)

        req.bindState(mStateLiveData).fullSubscribe()
    }
}
