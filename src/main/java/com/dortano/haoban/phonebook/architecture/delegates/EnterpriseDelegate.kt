/*
 * Holds the enterprise architecture screen's state as LiveData: departments, the manage flag,
 * store brands and a paged staff list, each loaded through ArchitectureModel for the enterprise
 * read from the data flow. init runs the department and brand loads together so that page status
 * covers both. loadDepartments and loadStoreBrands each reload one list without touching page
 * status. Every subscription is bound to scopeProvider through AutoDispose. The staff list is
 * built once, when the object is constructed, and fetches pages only as the paging library asks
 * for them.
 */
package com.dortano.haoban.phonebook.architecture.delegates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.annimon.stream.Stream
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.tools.data.DataFlowHelper
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class EnterpriseDelegate(
        dataFlow: DataFlowHelper,
        private val mModel: ArchitectureModel,
        private val scopeProvider: ScopeProvider
) {

    /**
     * Each load reads enterprise.value when it runs, so the id passed to the model is null until
     * this LiveData has a value.
     */
    var enterprise = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    /**
     * 架构部门数据
     */
    var organizationDepartment = MutableLiveData<List<GroupVO<HBDepartment>>>()

    /**
     * 是否可以管理
     */
    var enableManage = MutableLiveData<Boolean>()

    /**
     * 品牌
     */
    var brand = MutableLiveData<List<HBBrand>>()

    /**
     * 分页员工数据
     */
    var staffPage: LiveData<PagedList<StaffVO<HBStaff>>> = loadStaffPage()

    /**
     * Only init drives this status; the single-list reloads below leave it unchanged.
     */
    var pageStatusLiveData = PageStatusLiveData()

    /**
     * The Single is cold, so nothing is requested until init subscribes to it. It sets the manage
     * flag from the department permission, then wraps every department in a GroupVO before posting
     * the list.
     */
    private fun loadDepartmentsSingle() =
            mModel
                    .loadDepartments(enterprise.value?.enterpriseId)
                    .doOnSuccess { enableManage.value = it.department?.isOperPression }
                    .map { it.departmentList }
                    .map { Stream.of(it).map { GroupVO.from(it) }.toList() }
                    .doOnSuccess {
                        organizationDepartment.postValue(it)
                    }

    /**
     * Posts the brands as a side effect so that the zip in init only has to wait for completion.
     */
    private fun loadBrandsSingle(): Single<List<HBBrand>> {
        return mModel
                .loadStoreBrands(enterprise.value?.enterpriseId)
                .doOnSuccess {
                    brand.postValue(it)
                }
    }

    fun init() {
        // zip succeeds only when both loads succeed and fails as soon as either fails, which lets
        // the status transformer report one state for the whole page. The combined value is a
        // throwaway Any, and the success consumer is empty, because each list was already posted
        // in doOnSuccess.
        Single.zip(
                loadDepartmentsSingle(),
                loadBrandsSingle(),
                BiFunction<List<GroupVO<HBDepartment>>, List<HBBrand>, Any> { _, _ -> Any() }
        ).compose(pageStatusLiveData.formStatusTransformer())
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(Consumer { }, Consumer { it.printStackTrace() })
    }

    /**
     * Load departments.
     */
    fun loadDepartments() {
        // Repeats the department pipeline of loadDepartmentsSingle, but delivers the list in
        // onSuccess instead of doOnSuccess, and only logs errors.
        mModel
                .loadDepartments(enterprise.value?.enterpriseId)
                .doOnSuccess { enableManage.value = it.department?.isOperPression }
                .map { it.departmentList }
                .map { Stream.of(it).map { GroupVO.from(it) }.toList() }
                .`as`(AutoDispose.autoDisposable<List<GroupVO<HBDepartment>>>(scopeProvider))
                .subscribe(object : SingleObserver<List<GroupVO<HBDepartment>>> {
                    override fun onSuccess(data: List<GroupVO<HBDepartment>>) {
                        organizationDepartment.postValue(data)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    /**
     * Load store brands.
     */
    fun loadStoreBrands() {
        // A reload of brands alone; a failure is only printed and leaves brand holding its
        // previous value.
        mModel
                .loadStoreBrands(enterprise.value?.enterpriseId)
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(object : SingleObserver<List<HBBrand>> {
                    override fun onSuccess(data: List<HBBrand>) {
                        brand.postValue(data)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }

    /**
     * Requests one page for the enterprise and group ids, maps each staff to a StaffVO, logs any
     * error, and ties the request to scopeProvider.
     */
    private fun loadStaffPageSingle(page: Int, pageSize: Int): SingleSubscribeProxy<Page<StaffVO<HBStaff>>> =
            mModel.loadOrganizationArchitectureStaffs(enterprise.value?.enterpriseId,
                    enterprise.value?.groupId,
                    page,
                    pageSize)
                    .map { it.toVO { StaffVO.from(it) } }
                    .doOnError { it.printStackTrace() }
                    .toSingle()
                    .`as`(AutoDispose.autoDisposable(scopeProvider))

    private fun loadStaffPage(): LiveData<PagedList<StaffVO<HBStaff>>> {
        // The factory makes a new HBPagingDataSource each time the list is invalidated. The 5 is
        // the page size handed to LivePagedListBuilder, so pages are requested five staff at a
        // time.
        return LivePagedListBuilder(
                object : DataSource.Factory<Int, StaffVO<HBStaff>>() {
                    override fun create(): DataSource<Int, StaffVO<HBStaff>> {
                        return HBPagingDataSource({ page, pageSize ->
                            loadStaffPageSingle(page, pageSize)
                        })
                    }
                }, 5).build()
    }

}
