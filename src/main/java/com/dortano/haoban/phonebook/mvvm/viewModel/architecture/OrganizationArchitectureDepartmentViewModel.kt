/*
 * Holds the state for one department of an enterprise's organization chart: its sub-departments
 * and its staff, fetched through ArchitectureModel with the enterprise and department ids read
 * from the enterprise and department LiveData at request time. Two loading paths exist side by
 * side. init() fills departmentListLiveData and restarts the paged staff list, while onRefresh()
 * fills mDeptList and then mStaffList through the PageHelper2 paging state. Deleting staff calls
 * the ManagerCenterApi service directly.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.architecture

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.annimon.stream.Stream
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.uber.autodispose.AutoDispose
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

@SuppressLint("CheckResult,AutoDispose")
class OrganizationArchitectureDepartmentViewModel(
        application: Application
) : BaseViewModel<ArchitectureModel>(application, ArchitectureModel(application)) {

    // Retrofit service created lazily from the Retrofit instance held by the global Koin container
    private val arcApi: ManagerCenterApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    /**
     * Set each time the paging factory below creates a source, and null until it first does.
     */
    var dataSource: HBPagingDataSource<StaffVO<HBStaff>>? = null

    /**
     * Every request reads its ids from this and enterprise at call time. When either has no value,
     * null is passed to the model.
     */
    var department: LiveData<HBDepartment> = dataFlow.saveAndTransferParcelable<HBDepartment>(KeyConst.KEY_DEPARTMENT)

    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    var enterpriseName: MutableLiveData<String> = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_ENTERPRISE_NAME)

    /**
     * Sub-departments wrapped as GroupVO items and filled by loadDepartment(). mDeptList holds the
     * same response unwrapped and is filled by onRefresh().
     */
    var departmentListLiveData = MutableLiveData<List<GroupVO<HBDepartment>>>()

    var enableManage = SingleLiveEvent<Boolean>()

    var pageStatusLiveData = PageStatusLiveData()

    var mDeptList = MutableLiveData<List<HBDepartment>>()

    var mStaffList = MutableLiveData<List<HBStaff>>()

    val helper: PageHelper2 = PageHelper2()

    val mStateLiveData = MutableLiveData<State>()

    /**
     * The department's staff, 5 a page. Each data source made is kept in dataSource, so init()
     * reloads the staff from the first page.
     */
    var staffPage: LiveData<PagedList<StaffVO<HBStaff>>> = LivePagedListBuilder(object : DataSource.Factory<Int, StaffVO<HBStaff>>() {
        // Each new source asks the model for the page and size chosen by HBPagingDataSource and
        // converts each item to StaffVO. The request is disposed together with this view model.
        override fun create(): DataSource<Int, StaffVO<HBStaff>> = HBPagingDataSource({ page, pageSize ->
            model.loadOrganizationArchitectureStaffs(enterprise.value?.enterpriseId, department.value?.departmentId, page, pageSize)
                    .map { it.toVO { StaffVO.from(it) } }
                    .toSingle()
                    .`as`(AutoDispose.autoDisposable(this@OrganizationArchitectureDepartmentViewModel))
        }).also { dataSource = it }
    }, 5).build()

    fun onRefresh(){
        // The staff load runs only after the department request succeeds, so a failed request
        // leaves mStaffList unchanged. The department request's state goes to
        // helper.mRefreshState.
        helper.doRefresh {
            model.loadDepartments(
                            enterprise.value?.enterpriseId,
                            department.value?.departmentId
                    )
                    .map { it.second }
                    .doOnSuccess { onLoad() }
                    .bindState(helper.mRefreshState)
                    .fullSubscribe { mDeptList.postValue(it) }
        }
    }

    /**
     * Fetches the page given by helper's current page and page size on the io scheduler. A missing
     * list in the response becomes an empty list, so observers receive an empty list rather than
     * nothing.
     */
    fun onLoad(){
         model.loadOrganizationArchitectureStaffs(
                            enterprise.value?.enterpriseId,
                            department.value?.departmentId,
                            helper.mCurrentPage,
                            helper.mPageSize
                    )
                    .map { it.list ?: emptyList() }
                    .subscribeOn(Schedulers.io())
                    .subscribe(helper.getMaybeObserver { mStaffList.postValue(it) } )
    }

    fun init() {
        loadDepartment()
        enableManage.postValue(true)
        // Restarts the paged staff list from its first page. If no source has been created yet,
        // this step does nothing.
        dataSource?.refresh()
    }

    fun loadDepartment() {
        model.loadDepartments(
                        enterprise.value?.enterpriseId,
                        department.value?.departmentId
                )
                .map { it.second }
                .map { Stream.of(it).map(GroupVO.Companion::from).toList() }
                .compose(pageStatusLiveData.formStatusTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(object : SingleObserver<List<GroupVO<HBDepartment>>> {
                    override fun onSuccess(data: List<GroupVO<HBDepartment>>) {
                        departmentListLiveData.postValue(data)
                    }

                    // Failures are only printed, so departmentListLiveData keeps its previous
                    // value.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    /**
     * ids is passed to the API as one string. Progress and result are reported in mStateLiveData,
     * and no list here is reloaded afterwards.
     */
    fun deleteStaffFromDepartment(ids: String) {
        arcApi.deleteStaff(ids)
            .bindState(mStateLiveData)
            .fullSubscribe()
    }

}
