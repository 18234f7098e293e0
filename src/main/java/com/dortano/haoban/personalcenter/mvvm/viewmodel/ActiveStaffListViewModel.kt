/*
 * Backs a paged list of on-duty staff and the filters applied to it. Filter selections live in
 * LiveData fields, and loadActiveStaffs reads their current values on every page request. A
 * changed filter therefore takes effect only when the current paging data source is refreshed,
 * which reset, finishClick and refresh do. Two mediators derive the criteria bar's visibility and
 * text from the four organization selections. UI actions are reported to the screen as one-shot
 * UIEvent values.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.toDateF
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.mvvm.model.ActiveStaffListModel
import com.uber.autodispose.AutoDispose

/**
 * 在岗员工-ViewModel
 */
class ActiveStaffListViewModel constructor(application: Application, model: ActiveStaffListModel) :
    BaseViewModel<ActiveStaffListModel>(application, model) {

    /**
     * Replaced by every create() call, so refresh always reaches the newest data source; while
     * null, refresh calls do nothing.
     */
    var activeStaffRecordDataSource: HBPagingDataSource<StaffRecord>? = null

    /**
     * Runs during construction, before listStatusPage is declared, but that field is read only
     * inside create().
     */
    var activeStaffPage: LiveData<PagedList<StaffRecord>> = loadStaffsPage()

    /**
     * One-shot actions for the screen to handle through uiEvent.
     */
    enum class UIEvent {
        FINISH,
        DEPARTMENT_CLICK,
        SEARCH,
        FILTRATE,
        HIDE_FILTRATE,
        DO_FILTER,
        RESET,
        FILTER_DATE
    }

    // 点击筛选后会出来的界面，在保存前，暂时保存一下
    var tempSelectedStatus: ArrayList<Int> = arrayListOf()
    /**
     * finishClick copies these into selectedStatus and selectedType.
     */
    var tempSelectedType: ArrayList<Int> = arrayListOf()

    // 用户可见的筛选条件
    var enterpriseId = dataFlow
        .saveAndTransferSerializable<String>(KeyConst.KEY_ENTERPRISE_ID)

    var selectedStaffList = dataFlow
        .saveAndTransferSerializable<ArrayList<HBStaff>>(KeyConst.KEY_STAFF_LIST)

    var selectedStoreList = dataFlow
        .saveAndTransferSerializable<ArrayList<HBStore>>(KeyConst.KEY_STORE_LIST)

    var selectedBrandList = dataFlow
        .saveAndTransferSerializable<ArrayList<HBBrand>>(KeyConst.KEY_BRAND_LIST)

    var selectedGroupList = dataFlow
        .saveAndTransferSerializable<ArrayList<HBGroup>>(KeyConst.KEY_GROUP_LIST)

    var selectedDepartmentList = dataFlow
        .saveAndTransferSerializable<ArrayList<HBDepartment>>(KeyConst.KEY_SELECTED_DEPARTMENT)

    /**
     * first and second go through toDateF to become the request's start and end dates; third is
     * not read here.
     */
    var selectedDate = MutableLiveData<Triple<Long?, Long?, String?>>()

    var selectedStatus = dataFlow
        .saveAndTransferSerializable<ArrayList<Int>>("KEY_SELECTED_STATUS")


    // 统计人数
    var count = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_COUNT)

    var selectedType = dataFlow
        .saveAndTransferSerializable<ArrayList<Int>>("KEY_SELECTED_TYPE")


    // 点击筛选之后，是否显示筛选的页面
    var filtrateOpen = dataFlow
        .saveAndTransferSerializable<Boolean>("KEY_FILTRATE_OPEN")


    /**
     * Runs after the fields above it, so the status and type filters start as empty lists rather
     * than null.
     */
    init {
        selectedStatus.value = arrayListOf()
        selectedType.value = arrayListOf()
    }


    /**
     * Starts hidden and is recomputed whenever any of the four organization selections changes.
     */
    var criteriaVisible = MediatorLiveData<Int>().apply {
        this.value = View.GONE
        this.addSource(selectedBrandList) {
            this.postValue(criteriaVisible())
        }

        this.addSource(selectedDepartmentList) {
            this.postValue(criteriaVisible())
        }

        this.addSource(selectedStoreList) {
            this.postValue(criteriaVisible())
        }

        this.addSource(selectedGroupList) {
            this.postValue(criteriaVisible())
        }
    }

    /**
     * Example: departments, brands and groups empty but one store selected gives VISIBLE; null and
     * empty lists both count as no selection.
     */
    private fun criteriaVisible(): Int {
        if (selectedDepartmentList.value.isNullOrEmpty()
            && selectedBrandList.value.isNullOrEmpty()
            && selectedGroupList.value.isNullOrEmpty()
            && selectedStoreList.value.isNullOrEmpty()
        ) {
            return View.GONE
        }


        return View.VISIBLE
    }

    private fun criteriaText(): String {
        val status = selectedStatus.value
        val type = selectedType.value

        val builder = StringBuilder()
        // Only the first item of the first non-empty source is shown, checked in order:
        // department, brand, group, store.
        val organization = selectedDepartmentList.value?.firstOrNull()?.departmentName
        ?: selectedBrandList.value?.firstOrNull()?.name
        ?: selectedGroupList.value?.firstOrNull()?.departmentName
        ?: selectedStoreList.value?.firstOrNull()?.storeName

        if (!organization.isNullOrEmpty()) {
            builder.append(organization)
        }

        // With no organization selected, the format receives an empty string.
        return getApplication<Application>().getString(R.string.criteria_format).format(builder.toString())
    }

    var criteria = MediatorLiveData<String>().apply {
        addSource(selectedBrandList) {
            this.postValue(criteriaText())
        }

        addSource(selectedDepartmentList) {
            this.postValue(criteriaText())
        }

        addSource(selectedStoreList) {
            this.postValue(criteriaText())
        }

        addSource(selectedGroupList) {
            this.postValue(criteriaText())
        }
    }


    /**
     * Builds one page request from the current filters, so it always uses the latest selections.
     * Brand groupIds, department ids and group departmentIds are merged into one groupList with
     * nulls dropped; for example, brand "g1" plus department "d1" gives ["g1", "d1"]. Stores are
     * sent by storeName. On success the total is formatted into count, and the subscription is
     * bound to this ViewModel through AutoDispose.
     */
    fun loadActiveStaffs(
        curPage: Int,
        pageSize: Int
    ) = model.loadActiveStaffs(
        pageSize = pageSize,
        currentPage = curPage,
        enterpriseId = enterpriseId.value,
        groupId = null,
        sortType = null,
        sortColumn = null,
        groupList = selectedBrandList.value.orEmpty().mapNotNull { it.groupId }
            .plus(selectedDepartmentList.value.orEmpty().mapNotNull { it.departmentId })
            .plus(selectedGroupList.value.orEmpty().mapNotNull { it.departmentId }),
        clerkList = selectedStaffList.value.orEmpty().mapNotNull { it.staffId },
        startDate = selectedDate.value?.first.toDateF(),
        endDate = selectedDate.value?.second.toDateF(),
        storeList = selectedStoreList.value.orEmpty().mapNotNull { it.storeName },
        clerkType = selectedType.value,
        clerkStatus = selectedStatus.value
    ).doOnEvent { page, _ ->
        if (page != null) count.postValue(getApplication<Application>().getString(R.string.people_count_format).format(page.pageInfo?.total))

    }.`as`(AutoDispose.autoDisposable<Page<StaffRecord>>(this))


    /**
     * 创建在岗员工列表
     */
    fun loadStaffsPage(): LiveData<PagedList<StaffRecord>> = LivePagedListBuilder(
        object : DataSource.Factory<Int, StaffRecord>() {
            // Each call builds a fresh data source that pages through loadActiveStaffs and reports
            // its state to listStatusPage.
            override fun create(): DataSource<Int, StaffRecord> {
                activeStaffRecordDataSource =
                    HBPagingDataSource<StaffRecord>(
                        singleCreator = { curPage, pageSize -> loadActiveStaffs(curPage, pageSize) },
                        pageStatusLiveData = listStatusPage
                    )
                // Pages hold 10 items and numbering starts at page 1.
                return checkNotNull(activeStaffRecordDataSource)
            }
        }, 10
    ).setInitialLoadKey(1).build()


    /**
     * 页面状态
     */
    val listStatusPage = PageStatusLiveData()

    /**
     * departmentFilter posts its event and can be called off the main thread; the other handlers
     * set the value directly, which LiveData allows only on the main thread.
     */
    var uiEvent = SingleLiveEvent<UIEvent>()

    /**
     * 点击选择部门
     */
    fun departmentFilter() {
        uiEvent.postValue(UIEvent.DEPARTMENT_CLICK)
    }

    /**
     * 点击筛选条件
     */
    fun filtrate() {
        // Toggles the panel; a null value counts as closed, so the first call opens it.
        filtrateOpen.value = filtrateOpen.value != true
    }

    fun filterDate() {
        uiEvent.value = UIEvent.FILTER_DATE
    }

    fun search() {
        uiEvent.value = UIEvent.SEARCH
    }

    /**
     * 重置
     */
    fun reset() {
        // Clears every organization and staff selection. criteriaVisible then becomes GONE,
        // because it treats null as empty.
        selectedStoreList.value = null
        selectedGroupList.value = null
        selectedDepartmentList.value = null
        selectedBrandList.value = null
        selectedStaffList.value = null

        // Status and type become null here, whereas init sets them to empty lists.
        selectedStatus.value = null
        selectedType.value = null

        uiEvent.value = UIEvent.RESET

        // Reloads the list with the cleared filters.
        this.activeStaffRecordDataSource?.refresh()
    }

    /**
     * 隐藏选项界面
     */
    fun hideFiltrate() {
        filtrateOpen.value = false
    }


    /**
     * 删除细粒度筛选
     */
    fun deleteCriteria() {
        reset()
    }

    /**
     * 筛选完成时的回掉
     */
    fun finishClick() {
        // Commits the pending panel choices, closes the panel and reloads the list, in that order,
        // so the new page request reads the committed values.
        selectedStatus.value = tempSelectedStatus
        selectedType.value = tempSelectedType
        filtrateOpen.value = false
        this.activeStaffRecordDataSource?.refresh()
    }

    /**
     * 下拉刷新的时候的回调
     */
    fun refresh() {
        // Reloads the list with the current filters, for pull-to-refresh.
        this.activeStaffRecordDataSource?.refresh()
    }

    /**
     * An empty handler that can be bound to a click.
     */
    fun doNothing() {
        // do nothing
    }

    // 用于禁止可见点击
    fun avoidDismiss() {
        // do nothing
    }

    /**
     * Tells the screen to close.
     */
    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

}
