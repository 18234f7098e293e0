/*
 * Loads the archive record of the logged-in staff member. The user value is the shared login
 * LiveData from LoginInformation. loadStaffRecord asks RecordApi for that user's staffId and posts
 * the answer to staffRecord. AutoDispose ties the request to this ViewModel.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.ArchivesCenterModel
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi
import com.uber.autodispose.AutoDispose

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

/**
 * ArchivesCenterViewModel
 */
class ArchivesCenterViewModel(application: Application, model: ArchivesCenterModel) : BaseViewModel<ArchivesCenterModel>(application, model) {
    /**
     * Built on first use from the Retrofit instance held by Koin, so Koin must already be started
     * when this is first read.
     */
    val recordApi: RecordApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(RecordApi::class.java)
    }

    /**
     * 当前要展示的HBStaff
     */
    var user: MutableLiveData<HBStaff>

    var staffRecord: MutableLiveData<StaffRecord>

    init {
        user = LoginInformation.userLiveData as MutableLiveData<HBStaff>
        staffRecord = MutableLiveData()
    }

    var uiEvent = SingleLiveEvent<UIEvent>()
    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun loadStaffRecord() {
        // With no user loaded, the staffId sent is null; on failure the error is only printed and
        // staffRecord keeps its old value.
        recordApi.getStaffRecord(user.value?.staffId)
                .`as`(AutoDispose.autoDisposable<StaffRecord>(this))
                .subscribe({ staffRecord.postValue(it) },
                        { it.printStackTrace() })
    }

    enum class UIEvent {
        FINISH
    }
}
