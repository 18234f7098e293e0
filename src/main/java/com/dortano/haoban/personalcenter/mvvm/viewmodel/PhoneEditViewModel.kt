/*
 * Backs a screen for changing the user's phone number: it binds country code, phone number and
 * verification code through dataFlow, builds validation LiveData for phone and code, and merges
 * them into one form result. requestVerifyCode asks the model for a code and then runs a 60-second
 * countdown in countDown, while editPhoneNumber submits the change. Both requests report progress
 * through formStatusLiveData. Navigation-style actions go to the view as one-shot UIEvent values.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.dortano.haoban.personalcenter.mvvm.model.PhoneEditModel
import com.uber.autodispose.AutoDispose

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class PhoneEditViewModel(application: Application, model: PhoneEditModel) :
    BaseViewModel<PhoneEditModel>(application, model) {

    /**
     * Read once in init from LoginInformation, so later changes to the logged-in user are not
     * reflected here.
     */
    var oldPhoneRegion: String?

    var oldPhoneNumber: String?

    var countryCode: MutableLiveData<String>

    var phoneNumber: MutableLiveData<String>

    var code: MutableLiveData<String>

    var phoneValidation: LiveData<ValidationResult>
    var codeValidation: LiveData<ValidationResult>
    var formValidation: LiveData<ValidationResult>

    var uiEvent = SingleLiveEvent<UIEvent>()

    var formStatusLiveData = FormStatusLiveData()

    /**
     * Null means no countdown is running; any other value is the seconds left. requestVerifyCode
     * starts a new request only while this is null.
     */
    var countDown: MutableLiveData<Int?>

    enum class UIEvent {
        FINISH,

        PHONE_REGION,
        PHONE_INVALID
    }

    init {
        oldPhoneRegion = LoginInformation.user?.nationCode
        oldPhoneNumber = LoginInformation.userLiveData.value?.phoneNumber

        countryCode = dataFlow.defaultSerializable(KeyConst.KEY_COUNTRY_CODE)
        phoneNumber = dataFlow.defaultSerializable(KeyConst.KEY_PHONE_NUMBER)
        code = dataFlow.defaultSerializable(KeyConst.KEY_VERIFY_CODE)

        // Phone validation depends on both countryCode and phoneNumber. formValidation then
        // combines it with the code result.
        phoneValidation = Validation.validatePhoneNumber(countryCode, phoneNumber)
        codeValidation = Validation.verifyCodeValidation(code)

        formValidation = Validation.validation(phoneValidation, codeValidation)

        countDown = MutableLiveData()

        // Sets 86 on every construction, replacing whatever value dataFlow supplied.
        countryCode.value = "86"
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun requestVerifyCode() {
        if (phoneValidation.value?.isValid == true) {
            phoneNumber.value?.let {
                // Trace: doOnSubscribe posts 60 before the code request finishes. After the
                // request succeeds, the interval emits 0 to 59, which map turns into 60 down to 1,
                // and completion posts null. A failed request or tick also posts null, so the user
                // can ask again.
                if (countDown.value == null) {
                    // after the code is sent, count the remaining seconds down from 60
                    model.requestCode(it, countryCode.value)
                        .compose(formStatusLiveData.completableTransformer())
                        .andThen(Flowable.interval(1, TimeUnit.SECONDS, Schedulers.io()).take(60))
                        .map { 60 - it }
                        .doOnSubscribe { countDown.postValue(60) }
                        .doOnNext { countDown.postValue(it.toInt()) }
                        .doOnComplete { countDown.postValue(null) }
                        .`as`(AutoDispose.autoDisposable(this))
                        .subscribe({}, { countDown.postValue(null) })
                }
            }
        } else {
            // Uses postValue, which delivers on the main thread later rather than at once.
            uiEvent.postValue(UIEvent.PHONE_INVALID)
        }
    }

    fun editPhoneNumber() {

        // The success callback is empty, so the view learns the outcome only through
        // formStatusLiveData. Errors are just printed.
        model.editPhoneNumber(phoneNumber.value, code.value, 2, countryCode.value)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({

            }, { it.printStackTrace() })

    }

    fun requestPhoneRegion() {
        uiEvent.value = UIEvent.PHONE_REGION
    }
}
