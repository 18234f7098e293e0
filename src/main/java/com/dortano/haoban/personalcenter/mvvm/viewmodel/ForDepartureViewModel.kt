package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.annotationEnum.DepartureReason
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerBusinessError
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.dortano.haoban.personalcenter.mvvm.model.ForDepartureModel
import com.uber.autodispose.AutoDispose

/**
 * Backs the form that submits a staff member's departure. The record id, name, note, reason and
 * date are restored from and saved to dataFlow under their keys. The date and reason each get a
 * validation stream, and the two are combined into formValidation. On init the date defaults to
 * now and the reason is cleared. submitDeparture sends the form and reports its progress through
 * formStatusLiveData and uiEvent. An audit hand-off error is turned into AUDIT_SUCCESS with the
 * server message kept in successMessage.
 */
class ForDepartureViewModel(application: Application, model: ForDepartureModel) : BaseViewModel<ForDepartureModel>(application, model) {

    var recordId: LiveData<String> = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_STAFF_RECORD_ID)

    var staffName: LiveData<String> = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_STAFF_NAME)

    /**
     * Stored under a literal key rather than a KeyConst constant.
     */
    var note: MutableLiveData<String> = dataFlow.saveAndTransferSerializable<String>("KEY_NOTE")

    var departureReason: MutableLiveData<Int> = dataFlow.saveAndTransferSerializable<Int>(KeyConst.KEY_DEPARTURE_REASON)

    var departureDate: MutableLiveData<Date> = dataFlow.saveAndTransferParcelable<Date>(KeyConst.KEY_DEPARTURE_DATE)

    var dateValidation: LiveData<ValidationResult> = Validation.dateValidation(departureDate)

    var reasonValidation: LiveData<ValidationResult> = Validation.departureReasonValidation(departureReason)

    /**
     * Combines the date and reason results so that one stream gates the whole form.
     */
    var formValidation: LiveData<ValidationResult> = Validation.validation(dateValidation, reasonValidation)

    var departureReasonText: LiveData<String>

    var formStatusLiveData = FormStatusLiveData()

    var uiEvent = SingleLiveEvent<UIEvent>()

    enum class UIEvent {
        FINISH,
        SELECT_DATE,
        SELECT_REASON,
        AUDIT_SUCCESS,
    }


    init {
        // Maps the reason code to display text through DepartureReason, using the application
        // context for resources.
        departureReasonText = Transformations.map(departureReason) {
            DepartureReason.getText(getApplication<Application>(), it)
        }

        // Clears any restored reason, so the reason has to be picked again each time the screen
        // opens.
        departureReason.value = null

        // Defaults the departure date to the current time.
        departureDate.value = Date.create(System.currentTimeMillis())

    }

    /**
     * Holds the server message after an audit hand-off, for the view to show when it gets
     * AUDIT_SUCCESS.
     */
    var successMessage: String? = null

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun submitDeparture() {
        // Sends the date as dateText, so a null date sends null.
        model.submitDeparture(recordId.value, departureDate.value?.dateText, note.value, departureReason.value)
                .doOnSubscribe { formStatusLiveData.postValue(0) }
                .doOnComplete { formStatusLiveData.postValue(1) }
                .doOnError {
                    // Code 100002: the request was handed over for audit; show its message instead of an error
                    if (it is ServerBusinessError && it.code == "100002") {
                        successMessage = it.msg
                        // Posts null so that neither the completed nor the error form state
                        // appears for an audit hand-off.
                        formStatusLiveData.postValue(null)
                        uiEvent.value = UIEvent.AUDIT_SUCCESS
                        return@doOnError
                    }
                    // Stores the message before posting the error state, so observers of the state
                    // can read it.
                    formStatusLiveData.setError(it.message)
                    formStatusLiveData.postValue(2)
                }
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    // Runs only on normal completion; errors, including the audit case, reach only
                    // the stack-trace handler.
                    uiEvent.value = UIEvent.FINISH
                }) { it.printStackTrace() }
    }

    fun selectDate() {
        uiEvent.value = UIEvent.SELECT_DATE

    }

    fun selectReason() {
        uiEvent.value = UIEvent.SELECT_REASON
    }

}
