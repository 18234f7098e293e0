/*
 * Backs a screen for removing stores from a group. The user builds a selection in toDeleteList,
 * and delete() asks the UI to act. deleteStaffFromDepartment then sends the selected store ids
 * with the enterprise id and reports the outcome in hasStoreDeleted. The store list is paged 20 at
 * a time through HBPagingDataSource, and loadStorePageSingle fetches each page using the
 * enterprise and bread-crumb values taken from dataFlow. Rx subscriptions are bound to this view
 * model through AutoDispose.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.StoreVO
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.PageStatusProxy
import com.dortano.haoban.common.tools.data.ParcelableLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.StoreDeleteModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.LinkedList

class StoreDeleteViewModel(application: Application, model: StoreDeleteModel) :
    BaseViewModel<StoreDeleteModel>(application, model) {
    var toDeleteList: MutableLiveData<MutableList<HBStore>> = MutableLiveData()

    /**
     * This is assigned before enterprise and crumb in declaration order, which works because those
     * values are only read when loadStorePageSingle runs for a page.
     */
    var storeList: LiveData<PagedList<StoreVO<HBStore>>> = loadStorePage()
    var pageStatusProxy: PageStatusProxy = PageStatusProxy()
    var formStatusLiveData: FormStatusLiveData = FormStatusLiveData()
    private val enterprise: ParcelableLiveData<HBEnterprise> =
        dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)
    var crumb: MutableLiveData<BreadCrumb> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_BREAD_CRUMB)

    var uiEvent: SingleLiveEvent<UIEvent> =
        SingleLiveEvent()
    val hasStoreDeleted: MutableLiveData<Boolean> = MutableLiveData()

    enum class UIEvent {
        FINISH, DELETE
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun deleteStaffFromDepartment() {
        // A null selection sends an empty list, and a store with a null storeId is sent as an
        // empty string. Success sets hasStoreDeleted to true and any error sets it to false.
        model.deleteStoreFromGroup(enterprise.value?.enterpriseId, toDeleteList.value?.map {
            it.storeId ?: ""
        } ?: emptyList())
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe(Action {
                hasStoreDeleted.value = true
            }, Consumer {
                hasStoreDeleted.value = false
            })
    }

    /**
     * Only raises the DELETE event; no request is sent here.
     */
    fun delete() {
        uiEvent.value = UIEvent.DELETE
    }

    fun search(){
    }

    fun addToDelete(toDelete: HBStore) {
        // The first selection starts a new LinkedList. Reassigning the same list to value is what
        // notifies observers, because mutating the list alone does not.
        val data: MutableList<HBStore> = toDeleteList.value ?: LinkedList()
        data.add(toDelete)
        toDeleteList.value = data
    }

    fun removeFromToDelete(toRemove: HBStore) {
        // There is nothing to remove before the first addToDelete. Otherwise remove drops the
        // first element equal to toRemove and the list is reassigned to notify observers.
        val data = toDeleteList.value ?: return
        data.remove(toRemove)
        toDeleteList.value = data
    }

    /**
     * Maps the model's page of HBStore into a page of StoreVO. Errors are printed and still passed
     * downstream, and the subscription is disposed with this view model.
     */
    private fun loadStorePageSingle(page: Int, pageSize: Int): SingleSubscribeProxy<Page<StoreVO<HBStore>>> {
        return model.loadStoreArchitectureStores(
            enterprise.value?.enterpriseId,
            crumb.value?.id, page, pageSize
        )
            .map { hbStorePage -> hbStorePage.toVO { StoreVO.from(it) } }
            .doOnError {
                it.printStackTrace()
            }
            .`as`(AutoDispose.autoDisposable<Page<StoreVO<HBStore>>>(this))
    }

    /**
     * Page size 20 is the value passed to LivePagedListBuilder.
     */
    fun loadStorePage(): LiveData<PagedList<StoreVO<HBStore>>> {
        return LivePagedListBuilder<Int, StoreVO<HBStore>>(object :
            DataSource.Factory<Int, StoreVO<HBStore>>() {
            override fun create():
                    DataSource<Int, StoreVO<HBStore>> {
                // Each create call builds a fresh HBPagingDataSource, which loads pages through
                // loadStorePageSingle with the page number and size it is asked for.
                return HBPagingDataSource<StoreVO<HBStore>>({ page, pageSize ->
                    loadStorePageSingle(page, pageSize)
                })
            }

        }, 20).build()
    }
}
