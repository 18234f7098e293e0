/*
 * Holds the state and actions for a screen that edits a staff member's departure or job-transfer
 * record. The staff id comes from dataFlow under KeyConst.KEY_STAFF, and the date to submit is
 * read from the "historyDate" entry of the result map. initData must run first, because it sets
 * bussinessType. That type picks which detail request req makes and which save call ensure runs.
 * Both save calls show progress through formStatusLiveData and post FINISH when they succeed.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.DepartureEditModel
import com.uber.autodispose.AutoDispose

import io.reactivex.Single

class DepartureEditViewModel(application: Application, model: DepartureEditModel) : BaseViewModel<DepartureEditModel>(application, model) {
    enum class UIEvent {
        FINISH,
        CHOOSE_DATE,
    }

    class Result(val image: String, val name: String, val level: String, val phone: String)

    /**
     * One-shot navigation signals for the view; CHOOSE_DATE asks the view to open a date picker,
     * since the view model cannot show UI itself.
     */
    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    var departureDate: MutableLiveData<Date> = MutableLiveData()

    /**
     * Stays at -1 until initData runs; with -1, ensure does nothing.
     */
    var bussinessType: Int = -1

    var userId: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_STAFF)

    var pageStatusLiveData: PageStatusLiveData = PageStatusLiveData()

    var formStatusLiveData: FormStatusLiveData = FormStatusLiveData()

    /**
     * Detail fields keyed by name; editDeparture and changeWork read only "historyDate" and send
     * null when the map is unset.
     */
    val result: MutableLiveData<Map<String, String>> = MutableLiveData()

    var reason: String = "未知原因"

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun chooseDate() {
        uiEvent.value = UIEvent.CHOOSE_DATE
    }

    /**
     * The form transformer drives form status while the call runs, and AutoDispose ties the
     * subscription to this view model. postValue is used because the callback may not run on the
     * main thread.
     */
    fun editDeparture() {

        model.editDepartureDetail(userId.value, result.value?.get("historyDate"))
                .compose(formStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    uiEvent.postValue(UIEvent.FINISH)
                }, {
                    it.printStackTrace()
                })
    }

    // 3: departure, 4: job transfer
    fun initData(bussinessType: Int) {
        this.bussinessType = bussinessType
        // Any type other than 3 or 4 keeps the default reason text.
        reason = when (bussinessType) {
            3-> "离职"
            4 -> "转岗"
            else -> "未知原因"
        }
    }

    /**
     * Only type 3 goes to the departure detail; every other value, including -1, goes to
     * changeWorkDetail.
     */
    fun req(type: Int): Single<Map<String, String>> {
        return if (type == 3) {
            model.getDepartureDetail(userId.value)
        } else {
            model.changeWorkDetail(userId.value)
        }
    }

    fun ensure() {
        // Types other than 3 and 4 submit nothing and no FINISH is sent.
        when (bussinessType) {
            3 -> editDeparture()
            4 -> changeWork()
        }
    }

    private fun changeWork() {
        model.changeWork(userId.value,result.value?.get("historyDate"),1)
                .compose(formStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    uiEvent.postValue(UIEvent.FINISH)
                }, {
                    it.printStackTrace()
                })
    }
}
