/*
 * Drives a password edit form. The two password fields are persisted through the base class's data
 * flow and feed LiveData validators, which combine into formValidation. editPassword then sends
 * both values with the phone number and nation code to the model. Callers must set nationCode and
 * phoneNumber before editPassword, because they are plain fields that start as null. Success or
 * the back action emits FINISH on uiEvent.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.dortano.haoban.personalcenter.mvvm.model.PasswordEditModel
import com.uber.autodispose.AutoDispose

class PasswordEditViewModel(application: Application, model: PasswordEditModel) : BaseViewModel<PasswordEditModel>(application, model) {

    var nationCode: String? = null
    var phoneNumber: String? = null

    var password: MutableLiveData<String> = dataFlow.defaultSerializable<String>(KeyConst.KEY_PASSWORD)
    var ensurePassword: MutableLiveData<String> = dataFlow.defaultSerializable<String>(KeyConst.KEY_ENSURE_PASSWORD)

    var passwordValidation: LiveData<ValidationResult> = Validation.passwordValidation(password)
    var ensurePasswordValidation: LiveData<ValidationResult> = Validation.passwordValidation(ensurePassword)
    /**
     * Compares password with ensurePassword. It is the only validator this class keeps observed
     * forever, through the init block.
     */
    var equalValidation: LiveData<ValidationResult> = Validation.validationEqual(password, ensurePassword)
    var formValidation: LiveData<ValidationResult> = Validation.validation(passwordValidation, ensurePasswordValidation, equalValidation)

    var formStatusLiveData = FormStatusLiveData()

    var uiEvent = SingleLiveEvent<UIEvent>()

    // does nothing; only keeps equalValidation observed
    private val observer = Observer<Any> {

    }

    /**
     * Registered here and removed in onCleared, so the forever observer does not outlive the view
     * model.
     */
    init {
        equalValidation.observeForever(observer)
    }

    override fun onCleared() {
        equalValidation.removeObserver(observer)
        super.onCleared()
    }

    /**
     * Passes the request through formStatusLiveData's transformer. Failures are only printed and
     * send no FINISH.
     */
    fun editPassword() {
        model.editePassword(password.value, ensurePassword.value, phoneNumber, nationCode)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ uiEvent.value = UIEvent.FINISH }, { it.printStackTrace() })
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    enum class UIEvent {
        FINISH
    }
}
