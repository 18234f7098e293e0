/*
 * Drives a shared organization-tree screen for one breadcrumb node. loadData fetches that node's
 * groups into two LiveData lists, then checks whether the current group is a store group and
 * builds the matching paged list before emitting a UI event. The breadcrumb, restored through
 * dataFlow, supplies the id for every request. Observers of uiEvent should read staffPage or
 * storePage only after the matching event, since each is assigned just before that event is sent.
 * All Rx chains are disposed with this view model.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.base.entitiy.shared.SharedGroup
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.base.entitiy.vo.StoreVO
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.data.ParcelableLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.model.SharedModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy

/**
 * 组织架构的公共页面
 */
class SharedGroupViewModel(application: Application, model: SharedModel) :
    BaseViewModel<SharedModel>(application, model) {

    var uiEvent = SingleLiveEvent<UIEvent>()

    var organizationGroups: MutableLiveData<List<GroupVO<SharedGroup>>> = MutableLiveData()
    var storeGroups = MutableLiveData<List<GroupVO<SharedGroup>>>()

    lateinit var staffPage: LiveData<PagedList<StaffVO<SharedEntity>>>
    lateinit var storePage: LiveData<PagedList<StoreVO<SharedEntity>>>

    /**
     * Its id may be null and is then passed to the model unchanged.
     */
    private val breadCrumb: ParcelableLiveData<SharedBreadCrumb> =
        dataFlow.saveAndTransferParcelable(KeyConst.KEY_SHARED_BREAD_CRUMB)

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun loadData() {
        // organizationGroups gets organization groups followed by store groups, with a null list
        // counting as empty; storeGroups gets store groups alone and becomes null if none came
        // back.
        model.loadGroup(breadCrumb.value?.id).doOnSuccess { response ->
            organizationGroups.value =
                ((response.organizationGroup ?: mutableListOf()) + (response.storeGroup
                    ?: mutableListOf())).map { GroupVO.from(it) }

            storeGroups.value = response.storeGroup?.map { GroupVO.from(it) }
        }.map {
            // Yields a nullable Boolean, so a missing current group or a null flag falls to the
            // department branch.
            it.currentGroup?.isStoreGroup
        }.`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                       if (it == true) {
                           // Assigned before the event is emitted because observers read this
                           // lateinit page when they receive it; reading it earlier throws.
                           storePage = loadStorePage()
                           uiEvent.value = UIEvent.STORE_GROUP
                       } else {
                           staffPage = loadStaffsPage()
                           uiEvent.value = UIEvent.DEPARTMENT_GROUP
                       }
                   }, {
                           // On failure no event is sent and neither page is assigned.
                           it.printStackTrace()
                   })
    }

    fun loadStaffsPage(): LiveData<PagedList<StaffVO<SharedEntity>>> {
        // Uses a page size of 5; each create() builds a fresh HBPagingDataSource, so a new data
        // source can be made after invalidation.
        return LivePagedListBuilder(object : DataSource.Factory<Int, StaffVO<SharedEntity>>() {
            override fun create(): DataSource<Int, StaffVO<SharedEntity>> {
                return HBPagingDataSource(this@SharedGroupViewModel::loadStaffPage)
            }
        }, 5).build()
    }

    fun loadStorePage(): LiveData<PagedList<StoreVO<SharedEntity>>> {
        return LivePagedListBuilder(object : DataSource.Factory<Int, StoreVO<SharedEntity>>() {
            override fun create(): DataSource<Int, StoreVO<SharedEntity>> {
                // The reference resolves to the two-argument overload below through its expected
                // type, not to this method.
                return HBPagingDataSource(this@SharedGroupViewModel::loadStorePage)
            }
        }, 5).build()
    }

    internal fun loadStaffPage(curPage: Int, pageSize: Int):
            SingleSubscribeProxy<Page<StaffVO<SharedEntity>>> {
        return model.loadStaffPage(breadCrumb.value?.id, curPage, pageSize)
            .map { hbStaffPage: Page<SharedEntity> ->
                hbStaffPage.toVO { entity ->
                    StaffVO.from(entity)
                }
            }.doOnError {
            }
            .`as`(AutoDispose.autoDisposable(this))
    }

    internal fun loadStorePage(curPage: Int, pageSize: Int):
            SingleSubscribeProxy<Page<StoreVO<SharedEntity>>> {
        // Uses the same model query and breadcrumb id as loadStaffPage; only the mapping to
        // StoreVO differs. The empty doOnError leaves error handling to the subscriber.
        return model.loadStaffPage(breadCrumb.value?.id, curPage, pageSize)
            .map { hbStaffPage: Page<SharedEntity> ->
                hbStaffPage.toVO { entity ->
                    StoreVO.from(entity)
                }
            }.doOnError {
            }
            .`as`(AutoDispose.autoDisposable(this))
    }

    /**
     * Sent once through uiEvent, so a value is not replayed to later observers.
     */
    enum class UIEvent {
        FINISH, DEPARTMENT_GROUP, STORE_GROUP
    }
}
