/*
 * ViewModel for binding a phone number to a WeChat account. It holds the region, number and
 * verification code as LiveData and derives phone, code and whole-form validation from them. It
 * can request a text verification code and then runs a 60-second countdown, after which the code
 * is verified, the WeChat user is saved and login follows. The WeChat data, region and number are
 * kept through dataFlow keys, while the typed code is not. One-shot reactions reach the view
 * through uiEvent.
 */
package com.dortano.haoban.account.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.account.mvvm.model.loginThen
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.Wechat
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.HBPatterns
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.uber.autodispose.AutoDispose
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 功能：输入手机号 viewModel
 */
@Suppress("MemberVisibilityCanBePrivate")
class BindPhoneViewModel(application: Application, model: LoginModel): BaseViewModel<LoginModel>(application, model) {
    enum class UIEvent {
        FINISH, GET_VOICE_VERIFY_CODE_SUCCESS, VOICE_VERIFY_CODE_CLICKED, PHONE_ERROR,
        LOGIN_SUCCESS, REQUEST_REGION, PHONE_INVALID
    }

    var wechat: MutableLiveData<Wechat> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_WECHAT)

    /**
     * 手机号区号
     */
    var phoneNumberRegion: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_COUNTRY_CODE)

    /**
     * 手机号
     */
    var phoneNumber: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_PHONE_NUMBER)

    /**
     * Code typed by the user, feeding codeValidation.
     */
    var verificationCode = MutableLiveData<String>()

    var phoneValidation: LiveData<ValidationResult> = Validation.validatePhoneNumber(phoneNumberRegion, phoneNumber)

    var codeValidation: LiveData<ValidationResult> = Validation.verifyCodeValidation(verificationCode)

    /**
     * Combines the phone and code results into one result for the whole form.
     */
    var formValidation: LiveData<ValidationResult> = Validation.validation(phoneValidation, codeValidation)

    var formStatusLiveData = FormStatusLiveData()

    /**
     * Remaining seconds of the resend countdown, or null when no countdown is running.
     */
    var countDown = MutableLiveData<Int?>()

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    init {
        // Region default set at construction, so phone validation has a region before the user
        // picks one.
        phoneNumberRegion.value = "86"
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun getVerifyCode() {
        // A validation result that has not been computed yet counts as invalid.
        val phoneValid = phoneValidation.value?.isValid ?: false

        if (phoneValid) {
            phoneNumber.value?.let {
                // A non-null countdown blocks a second request while one is still running.
                if (countDown.value == null) {
                    // Once the request completes, interval emits 0..59 once per second, mapped to
                    // 60..1. The countdown is posted as 60 on subscribe and null on completion.
                    // postValue is used because the interval runs on the io scheduler.
                    model.getTextVerifyCode(it, phoneNumberRegion.value)
                            .compose(formStatusLiveData.completableTransformer())
                            .andThen(Flowable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                    .take(60))
                            .map { 60 - it }
                            .doOnSubscribe { countDown.postValue(60) }
                            .doOnNext { countDown.postValue(it.toInt()) }
                            .doOnComplete { countDown.postValue(null) }
                            .`as`(AutoDispose.autoDisposable(this))
                            .subscribe({

                            }, {
                                // Clearing the countdown on error lets the user request a code
                                // again.
                                countDown.postValue(null)
                            })
                }
            }
        } else {
            uiEvent.postValue(UIEvent.PHONE_INVALID)
        }
    }

    private fun checkPhone(): Boolean {
        return HBPatterns.isValidPhoneNumber(phoneNumber.value, phoneNumberRegion.value)
    }

    fun saveUser() {
        // Verifies the code, then saves the WeChat user with region and number, then logs in
        // through loginThen. Form status tracks both stages.
        model.verifyCode(phoneNumber.value, verificationCode.value, phoneNumberRegion.value)
                .compose(formStatusLiveData.completableTransformer())
                .andThen(model.saveWechatUser(phoneNumberRegion.value, phoneNumber.value, wechat.value))
                .loginThen(model)
                .compose(formStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    uiEvent.value = UIEvent.LOGIN_SUCCESS
                }, {
                    // Any failure in the chain clears LoginInformation before the trace is
                    // printed.
                    LoginInformation.clear()
                    it.printStackTrace()
                })
    }

    /**
     * Asks the view to let the user choose a region.
     */
    fun requestPhoneRegion() {
        uiEvent.postValue(UIEvent.REQUEST_REGION)
    }
}
