/*
 * Holds the state of a form that records a regular date and a note for a staff record. The record
 * id, staff name, note and date are bound through dataFlow under fixed keys, and the date
 * validation and form validation are built from the date. Screen actions reach the view as
 * one-shot UIEvent values through uiEvent. submit() sends the current values to the model, and
 * formStatusLiveData follows the request while it runs.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.dortano.haoban.personalcenter.mvvm.model.TransactionRegularModel
import com.uber.autodispose.AutoDispose

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class TransactionRegularViewModel(application: Application, model: TransactionRegularModel) :
        BaseViewModel<TransactionRegularModel>(application, model) {

    enum class UIEvent {
        FINISH,
        SELECT_DATE
    }

    var editMode = MutableLiveData<Boolean>()

    var recordId: LiveData<String> = dataFlow
            .saveAndTransferSerializable<String>(KeyConst.KEY_STAFF_RECORD_ID)

    var staffName: LiveData<String> = dataFlow
            .saveAndTransferSerializable<String>(KeyConst.KEY_STAFF_NAME)

    /**
     * Unlike the other fields, this key is a literal string and not a KeyConst constant.
     */
    var note: MutableLiveData<String> = dataFlow
            .saveAndTransferSerializable<String>("KEY_NOTE")

    /**
     * The init block runs after this initializer, so it always replaces any date passed in under
     * KEY_REGULAR_DATE with today.
     */
    var regularDate: MutableLiveData<Date> = dataFlow
            .saveAndTransferParcelable<Date>(KeyConst.KEY_REGULAR_DATE)

    /**
     * Built from regularDate, so choosing a new date changes this result and, through it,
     * formValidation.
     */
    var dateValidation: LiveData<ValidationResult> = Validation.dateValidation(regularDate)

    var formValidation: LiveData<ValidationResult> = Validation.validation(dateValidation)

    var uiEvent = SingleLiveEvent<UIEvent>()

    var formStatusLiveData = FormStatusLiveData()

    //初始化
    init {
        //取今天
        regularDate.value = Date.create(System.currentTimeMillis())
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    /**
     * Any missing value is passed as null, and the date is sent only as its dateText. AutoDispose
     * scopes the call to this view model. Success does nothing here, and a failure is only
     * printed.
     */
    fun submit() {
        //获取model
        model.submit(recordId.value, note.value, regularDate.value?.dateText)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe(Action {

            }, Consumer {
                it.printStackTrace()
            })
    }

    fun selectDate() {
        uiEvent.value = UIEvent.SELECT_DATE
    }


}
