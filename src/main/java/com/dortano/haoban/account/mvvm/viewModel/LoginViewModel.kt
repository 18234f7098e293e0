/*
 * LoginViewModel holds the phone region and the phone number for the login screen and keeps
 * phoneNumberValidation in step with both of them. Button actions only emit one-shot UIEvents for
 * the view to handle. init must be called to seed the region.
 */
package com.dortano.haoban.account.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.getRegion
import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult

class LoginViewModel(application: Application, model: LoginModel) : BaseViewModel<LoginModel>(application, model) {

    enum class UIEvent {
        REQUEST_REGION, GOTO_REGISTER, LOGIN, FORGET_PWD
    }

    var phoneNumberRegion: MutableLiveData<String> = MutableLiveData()

    var phoneNumber: MutableLiveData<String> = MutableLiveData()

    /**
     * Built once from the current LiveData instances; assigning new objects to phoneNumberRegion
     * or phoneNumber later would not be seen by this validation.
     */
    var phoneNumberValidation: MediatorLiveData<ValidationResult> =
            Validation.validation(Validation.validatePhoneNumber(phoneNumberRegion, phoneNumber))

    var uiEventLiveData = SingleLiveEvent<UIEvent>()

    fun init() {
        // Falls back to "86" when getRegion returns null.
        phoneNumberRegion.value = HBApp.getRegion() ?: "86"
    }

    fun gotoRegister() {
        uiEventLiveData.value = UIEvent.GOTO_REGISTER
    }

    fun forgetPWD() {
        uiEventLiveData.value = UIEvent.FORGET_PWD
    }

    fun login() {
        uiEventLiveData.value = UIEvent.LOGIN
    }

    fun requestPhoneRegion() {
        // Posted rather than set, unlike the other events, so it is delivered on the main thread
        // later.
        uiEventLiveData.postValue(UIEvent.REQUEST_REGION)
    }
}
