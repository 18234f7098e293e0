/*
 * PasswordLoginViewModel performs a password login, using the phone number, the region and the
 * phone validation that are assigned from outside. Assigning phoneValidation combines it with the
 * local password validation into formValidation, which stays null until then. loginByPassword
 * needs a non-empty phone number and password. It saves the returned token, runs loginThen,
 * reports progress into mStateLiveData, and emits LOGIN_SUCCESS or clears login information.
 */
package com.dortano.haoban.account.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.account.mvvm.model.loginThen
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.uber.autodispose.AutoDispose

class PasswordLoginViewModel(application: Application, model: LoginModel) : BaseViewModel<LoginModel>(application, model) {

    var phoneNumber: MutableLiveData<String>? = null
        set(value) {
            // A null assignment is ignored and keeps the previous LiveData.
            value ?: return
            field = value
        }

    var phoneValidation: MutableLiveData<ValidationResult>? = null
        set(value) {
            value ?: return

            field = value
            // formValidation is rebuilt on each new phoneValidation, so observers must re-read the
            // property after each assignment.
            formValidation = Validation.validation(value, passwordValidation)
        }

    var formValidation: LiveData<ValidationResult>? = null

    val password = MutableLiveData<String>()

    private val passwordValidation = Validation.loginPWDValidation(password)

    var phoneNumberRegion: MutableLiveData<String>? = null

    val mStateLiveData = MutableLiveData<State>()

    var uiEvent = SingleLiveEvent<UIEvent>()

    enum class UIEvent {
        FINISH, LOGIN_SUCCESS
    }

    fun loginByPassword() {
        // A missing phone number or password returns silently, with no event or state change.
        if (phoneNumber?.value.isNullOrEmpty()) {
            return
        }

        if (password.value.isNullOrEmpty()) {
            return
        }

        // The region is sent as null if phoneNumberRegion was never assigned.
        model.loginByPassword(phoneNumber?.value, password.value, phoneNumberRegion?.value)
                .doOnSuccess {
                    LoginInformation.saveToken(it)
                }
                .ignoreElement()
                .loginThen(model)
                .bindState(mStateLiveData)
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    uiEvent.value = UIEvent.LOGIN_SUCCESS
                }) { e ->
                    LoginInformation.clear()
                    e.printStackTrace()
                }
    }
}
