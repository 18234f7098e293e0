/*
 * Pages through the staff of one store. breadCrumb is restored from dataFlow under
 * KEY_SHARED_BREAD_CRUMB and supplies the store id. staffPage is built at construction by
 * loadStaffsPage, whose factory makes an HBPagingDataSource that calls loadStaffPage for each
 * page. Each page is fetched from the model and mapped entry by entry to StaffVO. finish posts
 * FINISH on uiEvent for the view.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.model.SharedModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy

/**
 *    desc   : 门店viewmodel
 */
class SharedStoreViewModel(application: Application, model: SharedModel) : BaseViewModel<SharedModel>(application, model) {

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent<UIEvent>()

    // 选择的门店
    private val breadCrumb = dataFlow.saveAndTransferParcelable<SharedBreadCrumb>(KeyConst.KEY_SHARED_BREAD_CRUMB)

    // 门店员工列表
    var staffPage: LiveData<PagedList<StaffVO<HBStaff>>> = loadStaffsPage()

    enum class UIEvent {
        FINISH
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    /**
     * Each call builds a new LiveData pipeline. Observers of the old staffPage keep the old one
     * unless staffPage is reassigned.
     */
    fun loadStaffsPage(): LiveData<PagedList<StaffVO<HBStaff>>> {
        // The factory returns a fresh data source from each create call. The 5 is the page size
        // handed to the builder.
        return LivePagedListBuilder<Int, StaffVO<HBStaff>>(object : DataSource.Factory<Int, StaffVO<HBStaff>>() {
            override fun create(): DataSource<Int, StaffVO<HBStaff>> {
                return HBPagingDataSource({ curPage, pageSize ->
                    loadStaffPage(curPage, pageSize)
                })
            }

        }, 5).build()
    }

    /**
     * 获取门店员工分页
     */
    private fun loadStaffPage(curPage: Int, pageSize: Int): SingleSubscribeProxy<Page<StaffVO<HBStaff>>> {

        // If no bread crumb was passed, the id is null and the model is asked with a null store
        // id.
        return model
                .getStoreStaffPage(breadCrumb.value?.id, curPage, pageSize)
                .map { it.toVO { StaffVO.from(it) } }
                .doOnError { }
                .`as`(AutoDispose.autoDisposable(this))
    }

    fun loadData() {

    }
}
