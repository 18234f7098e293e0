/*
 * Backs the group level of the single-store picker and pages its stores. The three ids are
 * obtained from dataFlow by key. storePage is built once, at construction, as a LiveData of
 * PagedList. Its data sources call loadStorePageSingle, which reads enterpriseId and groupId only
 * when each page is requested and asks the model for that page.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.storeRadio.StoreRadioGroupModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.StoreRadioGroupFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy

/**
 * - @description   门店单选（分组层）ViewModel
 */
class StoreRadioGroupViewModel(application: Application, model: StoreRadioGroupModel) :
        BaseViewModel<StoreRadioGroupModel>(application, model) {

    /**
     * Its value at request time is sent as enterpriseId on every store page request, and null is
     * sent if none is set.
     */
    var enterpriseId: MutableLiveData<String> =
            dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_ENTERPRISE_ID)

    var brandId: MutableLiveData<String> =
            dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_BRAND_ID)

    /**
     * Sent as the request's parentId and read afresh for each page.
     */
    var groupId: MutableLiveData<String> =
            dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_GROUP_ID)

    var groupList =
            SingleLiveEvent<List<StoreRadioGroupFragment.StoreRadioGroupEntity>>()

    /**
     * 门店列表
     */
    var storePage: LiveData<PagedList<HBStore>> =
            loadStorePage()

    /**
     * The page size is 20. Every create() call returns a new HBPagingDataSource that wraps
     * loadStorePageSingle, so a replacement source loads with whatever ids are current at that
     * point.
     */
    private fun loadStorePage(): LiveData<PagedList<HBStore>> {
        return LivePagedListBuilder(object : DataSource.Factory<Int, HBStore>() {
            override fun create(): DataSource<Int, HBStore> {
                return HBPagingDataSource({ page, pageSize ->
                    loadStorePageSingle(page, pageSize)
                })
            }
        }, 20).build()
    }

    /**
     * doOnError only prints errors; they still reach the subscriber. The Single uses this
     * ViewModel as its AutoDispose scope.
     */
    private fun loadStorePageSingle(page: Int, pageSize: Int): SingleSubscribeProxy<Page<HBStore>> {
        return model.storePage(
                enterpriseId = enterpriseId.value,
                parentId = groupId.value,
                curPage = page,
                pageSize = pageSize
        )
                .doOnError { it.printStackTrace() }
                .toSingle()
                .`as`(AutoDispose.autoDisposable(this))
    }
}
