/*
 * Backs a search over staff waiting for activation with a paged list. The Paging factory builds an
 * HBPagingDataSource whose loader calls model.search with the current keyword and reports load
 * status to pageLiveData. Loading starts at page 1 with pages of 10. The keyword is restored from
 * dataFlow under the search-word key, and the finish request goes out as a one-shot UIEvent.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.ActiveStaffListModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy

/**
 * 查看待激活人员ViewModel
 */
class ActiveStaffSearchViewModel(application: Application, model: ActiveStaffListModel) : BaseViewModel<ActiveStaffListModel>(application, model) {

    /**
     * Reassigned on every factory create(), so it refers to the newest source; since it is
     * lateinit, reading it before the first create() throws.
     */
    lateinit var activeStaffRecordDataSource: HBPagingDataSource<StaffRecord>

    var activeStaffPage: LiveData<PagedList<StaffRecord>> = loadStaffsPage()

    var uiEvent = SingleLiveEvent<UIEvent>()

    /**
     * Cast to MutableLiveData so the search field can write to it; the loader reads its value
     * again on each page load, sending an empty string when it is null.
     */
    var keyword = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_SEARCH_WORD) as MutableLiveData<String>

    val pageLiveData = PageStatusLiveData()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    // 加载待激活人员,keyword为空时传空字符串
    private fun loadActiveStaffs(curPage: Int, pageSize: Int): SingleSubscribeProxy<Page<StaffRecord>> =
            model.search(curPage, pageSize, keyword.value ?: "")
                    .`as`(AutoDispose.autoDisposable<Page<StaffRecord>>(this))


    /**
     * 加载待激活人员分页列表
     */
    fun loadStaffsPage(): LiveData<PagedList<StaffRecord>> {
        // Initial key 1 and page size 10 mean the first request asks the model for page 1 with 10
        // records.
        val liveData =
                LivePagedListBuilder(object : DataSource.Factory<Int, StaffRecord>() {
                    override fun create(): DataSource<Int, StaffRecord> {
                        // Paging needs a new DataSource after each invalidation, so one is built
                        // per call and also kept in the field above.
                        activeStaffRecordDataSource = HBPagingDataSource(::loadActiveStaffs, pageLiveData)
                        return activeStaffRecordDataSource
                    }

                }, 10).setInitialLoadKey(1).build()

        return liveData
    }


    enum class UIEvent {
        FINISH
    }
}
