/*
 * Drives the staff-record screen. The record comes in through dataFlow under KEY_STAFF_RECORD, and
 * its recordId keys the record queries. loadCompleteRecord swaps in the full record and reports
 * paging status through pageStatusLiveData. isGicRelated answers from a stored flag when there is
 * one and otherwise asks the server. inviteToComplete reports form status through
 * formStatusLiveEvent.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.StaffRecordModel
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi
import com.uber.autodispose.AutoDispose

import io.reactivex.Maybe

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class StaffRecordViewModel(application: Application, model: StaffRecordModel) : BaseViewModel<StaffRecordModel>(application, model) {

    /**
     * The Retrofit service is built on first use from the instance in the global Koin context.
     */
    val recordApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(RecordApi::class.java)
    }

    /**
     * When this holds no value, the record queries send a null recordId.
     */
    var staffRecord: MutableLiveData<StaffRecord> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_STAFF_RECORD)

    var uiEvent = SingleLiveEvent<UIEvent>()

    var editMode: MutableLiveData<Boolean> = MutableLiveData()

    var isGicRelated: MutableLiveData<Boolean> = MutableLiveData()

    var formStatusLiveEvent = FormStatusLiveData()

    var pageStatusLiveData = PageStatusLiveData()

    /**
     * 退出
     */
    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    /**
     * 更多操作
     */
    fun more() {
        uiEvent.value = UIEvent.MORE
    }

    fun loadCompleteRecord() {
        recordApi
                .getRecordTemplateValues(staffRecord.value?.recordId)
                .compose(pageStatusLiveData.formStatusTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // postValue delivers the result from any thread and replaces the passed-in
                    // record with the full template values.
                    staffRecord.postValue(it)
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * A non-null stored flag is returned without a request. The server result is not written back
     * here, so whoever subscribes decides whether to store it.
     */
    fun isGicRelated(): Maybe<Boolean> {
        if (isGicRelated.value != null) {
            return Maybe.just(isGicRelated.value)
        }
        // If no enterprise is logged in, a null enterpriseId is sent.
        return recordApi.isGicRelated(staffRecord.value?.recordId, 3, LoginInformation.enterprise?.enterpriseId)
    }

    fun inviteToComplete(userId: String) {
        // Only progress and errors matter here, so the success handler is empty.
        recordApi.inviteComplete(userId)
                .compose(formStatusLiveEvent.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({

                }, {
                    it.printStackTrace()
                })
    }

    enum class UIEvent {
        FINISH, MORE
    }

}
