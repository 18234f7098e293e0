/*
 * Backs a staff-selection page for one enterprise. On refresh it reads the option's mode flags,
 * runs the matching department, brand and staff requests, zips them into one mixed list and hands
 * it to the shared page helper. Staff is the only paged source: it is fetched with the helper's
 * current page and page size, and onLoad asks only for further staff pages. The constructor sets
 * whether paging applies and posts, when the answer arrives, whether the user is master of this
 * enterprise.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm

import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBBrand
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
import com.dortano.haoban.common.util.DensityUtils
import com.dortano.haoban.phonebook.mvvm.view.activity.EnterpriseManagementActivity
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.TitleType
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList

class EnterpriseVM(
    enterprise: HBEnterprise,
    option: Option,
    crumb: BreadCrumb,
    application: Application
) : AbstractComponentVm(enterprise, option, crumb, application) {
    /**
     * Carries the state of deleteStaffs calls only; refresh state goes to helper.mRefreshState
     * instead.
     */
    val mStateLiveData = MutableLiveData<State>()

    init {
        // Paging is enabled only when staff is among the modes, because staff is the only request
        // that uses page numbers.
        hasPageFunction.value = with(Mode) { option.mode contain STAFF }

        am.isEnterpriseMaster(enterprise.enterpriseId).fullSubscribe {
            // postValue lets the permission answer be set from whatever thread the subscription
            // delivers on.
            hasPermission.postValue(it)
        }
    }

    override fun openManage(context: FragmentActivity) {
        EnterpriseManagementActivity.start(ActivityNavigator(context), enterprise)
    }

    /**
     * Matches only the enterprise given to the constructor, by equality rather than identity.
     */
    override fun isSame(item: Any): Boolean = item == enterprise

    // Picks what to load from the option's mode flags, most combined first
    override fun onRefreshInternal() {
        helper.doRefresh {
            when {
                with(Mode) { option.mode contain MODE_ALL } -> loadAll()
                with(Mode) { option.mode contain MODE_GROUP } -> loadGroup()
                with(Mode) { option.mode contain (DEPARTMENT or STAFF) } -> loadDepartmentAndStaff()
                with(Mode) { option.mode contain (STAFF or BRAND) } -> loadBrandAndStaff()
                with(Mode) { option.mode contain DEPARTMENT } -> deptReq().bindState(helper.mRefreshState).pageListSubscribe(helper)
                with(Mode) { option.mode contain BRAND } -> brandReq().bindState(helper.mRefreshState).pageListSubscribe(helper)
                // Unlike the other branches, the staff-only path does not bind
                // helper.mRefreshState here and passes true to pageSubscribe.
                with(Mode) { option.mode contain STAFF } -> staffsReq().pageSubscribe(helper, true)
            }
        }
    }

    override fun onLoad() {
        // Only the next staff page is requested, so departments or brands from a combined refresh
        // are not fetched again.
        staffsReq().pageSubscribe(helper)
    }

    fun deleteStaffs(ids: String) {
        am.deleteStaffs(ids, enterprise.enterpriseId).bindState(mStateLiveData).fullSubscribe()
    }

    private fun loadDepartmentAndStaff() {
        // zip emits once both requests succeed, and fails if either fails. For example, 2
        // departments and 3 staff give 2 + spacer + 3 = 6 items, while 2 departments and no staff
        // give just the 2 departments.
        Single.zip(deptReq(), staffsReq(), BiFunction<List<HBDepartment>, List<HBStaff>, List<Any>> { t1: List<HBDepartment>,
                                                        t2: List<HBStaff> ->
            val r = LinkedList<Any>()

            if (t1.isNotEmpty()) r.addAll(t1)

            if (t2.isNotEmpty()) {
                // A spacer goes only between two non-empty groups, never at the start of the list.
                if (r.isNotEmpty()) {
                    r.add(SpaceType.Option())
                }
                r.addAll(t2)
            }

            r
        }).bindState(helper.mRefreshState).pageListSubscribe(helper)
    }

    private fun loadBrandAndStaff() {
        Single.zip(brandReq(), staffsReq(), BiFunction<List<HBBrand>, List<HBStaff>, List<Any>> { t1: List<HBBrand>, t2: List<HBStaff> ->
            val r = LinkedList<Any>()

            if (t1.isNotEmpty()) r.addAll(t1)

            if (t2.isNotEmpty()) {
                if (r.isNotEmpty()) {
                    r.add(SpaceType.Option())
                }
                r.addAll(t2)
            }

            r
        }).bindState(helper.mRefreshState).pageListSubscribe(helper)
    }

    private fun loadGroup() {
        Single.zip(deptReq(), brandReq(), BiFunction<List<HBDepartment>, List<HBBrand>, List<Any>> { t1: List<HBDepartment>, t2: List<HBBrand> ->
            val r = LinkedList<Any>()

            if (t1.isNotEmpty()) r.addAll(t1)

            if (t2.isNotEmpty()) {
                if (r.isNotEmpty()) {
                    r.add(SpaceType.Option())
                }
                r.addAll(t2)
            }

            r
        }).bindState(helper.mRefreshState).pageListSubscribe(helper)
    }

    private fun loadAll() {
        // Three sources are joined in a fixed order: departments, then brands, then staff. Empty
        // groups are dropped together with their divider.
        Single.zip(deptReq(), brandReq(), staffsReq(), Function3<List<HBDepartment>, List<HBBrand>, List<HBStaff>, List<Any>> { t1: List<HBDepartment>, t2: List<HBBrand>, staffs: List<HBStaff> ->
            val r = LinkedList<Any>()

            if (t1.isNotEmpty()) r.addAll(t1)

            if (t2.isNotEmpty()) {
                if (r.isNotEmpty()) {
                    // The title row appears only when departments precede the brands; the list
                    // then reads departments, title, brands.
                    r.add(TitleType.Option("门店架构", if (t1.isEmpty()) DensityUtils.dip2px(dpValue = 4f) else ViewGroup.LayoutParams.MATCH_PARENT))
                }
                r.addAll(t2)
            }

            if (staffs.isNotEmpty()) {
                // Staff get a spacer above them whenever departments or brands were added first.
                if (r.isNotEmpty()) {
                    r.add(SpaceType.Option())
                }
                r.addAll(staffs)
            }

            r
        }).bindState(helper.mRefreshState).pageListSubscribe(helper)
    }

    /**
     * Departments come unwrapped from the response's departmentList field.
     */
    private fun deptReq(): Single<List<HBDepartment>> = am.loadDepartments(enterprise.enterpriseId).map { it.departmentList }

    private fun brandReq(): Single<List<HBBrand>> = am.loadStoreBrands(enterprise.enterpriseId)

    /**
     * Reads helper.mCurrentPage and mPageSize when the request is built, so the helper must have
     * its page set before this is called. A null list or an empty result both become an empty
     * list, and the work runs on the IO scheduler.
     */
    private fun staffsReq(): Single<List<HBStaff>> = am.loadOrganizationArchitectureStaffs(
        enterprise.enterpriseId,
        enterprise.groupId,
        helper.mCurrentPage,
        helper.mPageSize
    ).map { it.list ?: emptyList() }.subscribeOn(Schedulers.io()).toSingle(emptyList())
}
