/*
 * Loads the stores and child groups under one group of one enterprise, which both arrive through
 * DataFlowHelper. storePage pages the stores through HBPagingDataSource, which calls
 * loadStorePageSingle for each page. loadGroupList fetches the child groups into groupListLiveData
 * once per call. Every request is bound to scopeProvider through AutoDispose, so it is disposed
 * when that scope ends.
 */
package com.dortano.haoban.phonebook.architecture.delegates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.data.DataFlowHelper
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.SingleSubscribeProxy

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class GroupDelegate(dataFlow: DataFlowHelper, private val mModel: ArchitectureModel, private val scopeProvider: ScopeProvider) {
    var groupListLiveData: MutableLiveData<List<HBGroup>> = MutableLiveData()

    var storePage: LiveData<PagedList<GroupVO<HBStore>>>

    var enterprise: LiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)
    var group: LiveData<HBGroup> = dataFlow.saveAndTransferParcelable<HBGroup>(KeyConst.KEY_GROUP)

    /**
     * Runs after enterprise and group are initialized, because property initializers and init
     * blocks execute in declaration order.
     */
    init {
        storePage = this.loadStorePage()
    }

    private fun loadStorePageSingle(page: Int, pageSize: Int) : SingleSubscribeProxy<Page<GroupVO<HBStore>>> {
        // The ids are read each time a page is requested, not when the list is built, so a missing
        // enterprise or group reaches the model as null.
        return mModel.loadStoreArchitectureStores(enterprise.value?.enterpriseId,
                        group.value?.departmentId, page, pageSize)
                .map { it.toVO{GroupVO.from(it)} }
                .doOnError { it.printStackTrace() }
                .toSingle()
                .`as`(AutoDispose.autoDisposable(scopeProvider))
    }

    fun loadStorePage(): LiveData<PagedList<GroupVO<HBStore>>> {
        // Each create() returns a fresh HBPagingDataSource, so an invalidated source is replaced
        // by a new one. The 5 is the page size given to LivePagedListBuilder.
        val data = LivePagedListBuilder(object : DataSource.Factory<Int, GroupVO<HBStore>>() {
            override fun create(): DataSource<Int, GroupVO<HBStore>> {
                return HBPagingDataSource<GroupVO<HBStore>>({ page, pageSize -> loadStorePageSingle(page, pageSize) })
            }
        }, 5)
                .build()
        return data
    }

    fun loadGroupList() {
        // A response with a null groupList is mapped to an empty list, so observers receive an
        // empty list rather than nothing.
        mModel.loadStoreGroups(enterprise.value?.enterpriseId,
                        group.value?.departmentId)
                .map { it.groupList.orEmpty() }
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(object : SingleObserver<List<HBGroup>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(hbDepartments: List<HBGroup>) {
                        // postValue lets the result arrive from any thread. A failure only prints
                        // its stack trace and leaves the previous value in place.
                        groupListLiveData.postValue(hbDepartments)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }
}
