/*
 * Holds the state for a staff member's record page. It keeps a staff record and a staff id, both
 * saved and restored through dataFlow, and a list of record templates fetched from RecordApi.
 * Callers invoke loadFirst once the id is available. It wraps the record in a delegate and fills
 * recordList from the network, with the request tied to this view model's scope through
 * AutoDispose.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.RecordTemplateModel
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate
import com.uber.autodispose.AutoDispose

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class BusinessRecordViewModel(
    application: Application,
    model: RecordTemplateModel
) : BaseViewModel<RecordTemplateModel>(application, model) {
    /**
     * Built on first access from the Retrofit instance in Koin's global context, so Koin must be
     * started before this property is read.
     */
    val recordApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(RecordApi::class.java) }

    val editMode = MutableLiveData<Boolean>()

    val staffRecordDelegate = MutableLiveData<StaffRecordDelegate>()

    val recordList = MutableLiveData<List<RecordTemplate>>()

    val staffRecord = dataFlow.saveAndTransferParcelable<StaffRecord>(KeyConst.KEY_STAFF_RECORD)

    /**
     * The cast makes the id writable; loadFirst sends an empty string while it is still null.
     */
    @Suppress("UNCHECKED_CAST")
    val staffId = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_STAFF_ID) as MutableLiveData<String>


    val pageStatusLiveData = PageStatusLiveData()


    fun loadFirst() {
        // No delegate is published when no staff record was passed in.
        staffRecord.value?.let {
            staffRecordDelegate.value = StaffRecordDelegate(it)
        }
        recordApi.phoneBookRecordTemplate(staffId.value ?: "")
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Errors are only printed, so recordList keeps its previous value.
                recordList.value = it
            }) { it.printStackTrace() }
    }


    val uiEvent = SingleLiveEvent<RecordTemplateViewModel.UIEvent>()

    enum class UIEvent {
        FINISH
    }

}
