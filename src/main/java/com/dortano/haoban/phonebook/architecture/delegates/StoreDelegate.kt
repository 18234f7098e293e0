/*
 * Provides a paged, lifecycle-bound list of staff for one store, using the enterprise and store
 * held in DataFlowHelper-backed LiveData. loadStaffsPage builds a LivePagedListBuilder whose
 * factory wraps loadStoreArchitectureStaff in an HBPagingDataSource. Each page request queries
 * ArchitectureModel with the current ids, maps the returned page to StaffVO items and ties the
 * subscription to scopeProvider through AutoDispose. The ids are read at request time, so
 * enterprise and store must hold values before paging starts.
 */
package com.dortano.haoban.phonebook.architecture.delegates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.data.DataFlowHelper
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.SingleSubscribeProxy

class StoreDelegate(private val mModel: ArchitectureModel,
                    private val dataFlow: DataFlowHelper,
                    private val scopeProvider: ScopeProvider) {
    /**
     * Read on every page load; a null value sends a null enterprise id to the model.
     */
    var enterprise: LiveData<HBEnterprise>
        = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)
    var store: MutableLiveData<HBStore> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_STORE)

    /**
     * Page number and size come from the paging data source; the AutoDispose step disposes the
     * request when scopeProvider's scope ends.
     */
    internal fun loadStoreArchitectureStaff(curPage: Int, pageSize: Int): SingleSubscribeProxy<Page<StaffVO<HBStaff>>> {
        return mModel.loadStoreArchitectureStaffs(enterprise.value?.enterpriseId, store.value?.storeId, curPage, pageSize)
                .map { it.toVO { StaffVO.from(it) } }
                .`as`(AutoDispose.autoDisposable(scopeProvider))
    }

    fun loadStaffsPage(): LiveData<PagedList<StaffVO<HBStaff>>> {
        // A new HBPagingDataSource is built on each create call, as when a source is invalidated.
        // The trailing 5 is the page size.
        return LivePagedListBuilder(object : DataSource.Factory<Int, StaffVO<HBStaff>>() {
            override fun create(): DataSource<Int, StaffVO<HBStaff>> {
                return HBPagingDataSource({ curPage, pageSize -> loadStoreArchitectureStaff(curPage, pageSize) })
            }
        }, 5).build()
    }
}
