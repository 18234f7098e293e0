/*
 * Drives a phone-number login by verification code: it requests a text or voice code through
 * LoginModel, runs a per-second countdown in countDown after a successful request, and logs in
 * with the entered code. The screen supplies phoneValidation, and from it formValidation and
 * countDownValidation are built, together with the countdown state and the code-format check.
 * Results reach the screen through uiEvent, errorHandler, formStatusLiveData and
 * mVerifyCodeLiveData. Every subscription is bound with AutoDispose to this view model.
 */
package com.dortano.haoban.account.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.account.mvvm.model.loginThen
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.uber.autodispose.AutoDispose
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class VerificationCodeViewModel(application: Application, model: LoginModel) :
    BaseViewModel<LoginModel>(application, model) {
    companion object {
        val COUNT_DOWN_DURATION_START: Long
            get() = 60
        val COUNT_DOWN_DURATION_END: Long = 0
    }

    var phoneValidation: LiveData<ValidationResult>? = null
        set(value) {
            // Null assignments are ignored, so once set the field stays non-null. Each new phone
            // source rebuilds both derived validations, which stay null until the first
            // assignment.
            if (value != null) {
                field = value
                countDownValidation = Validation.validation(value, isCountDown)
                formValidation = Validation.validation(value, codeValidation)
            }
        }
    var phoneNumber: MutableLiveData<String>? = null
        set(value) {
            if (value != null) {
                field = value
            }
        }

    var verificationCode: MutableLiveData<String> = MutableLiveData()
    /**
     * 区号
     */
    var phoneNumberRegion: MutableLiveData<String>? = null

    /**
     * 倒计时
     */
    var countDown: MutableLiveData<Long> = MutableLiveData()
    // valid while no countdown is running
    private val isCountDown: LiveData<ValidationResult> =
        Transformations.map(countDown) { ValidationResult(it == null || it == COUNT_DOWN_DURATION_END) }

    private var codeValidation: LiveData<ValidationResult> =
        Validation.verifyCodeValidation(verificationCode)
    var formValidation: LiveData<ValidationResult>? = null

    var countDownValidation: LiveData<ValidationResult>? = null

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()
    var errorHandler: SingleLiveEvent<String> = SingleLiveEvent()
    var formStatusLiveData = FormStatusLiveData()
    var mVerifyCodeLiveData = MutableLiveData<State>()

    init {
        // Starting at the end value makes isCountDown report valid before any code has been
        // requested.
        countDown.value =
            VerificationCodeViewModel.COUNT_DOWN_DURATION_END
    }

    private var verifyCodeDisposable: Disposable? = null
    private var voiceVerifyCodeDisposable: Disposable? = null


    /**
     * Cancels a running voice countdown, then requests a text code, with its request state
     * reported through mVerifyCodeLiveData. Only after that request completes does the inner
     * source start the countdown.
     */
    fun getVerifyCode() {
        voiceVerifyCodeDisposable?.dispose()
        model.getTextVerifyCode(
            phoneNumber?.value, phoneNumberRegion?.value
        )
            .bindState(mVerifyCodeLiveData)
            .andThen(CompletableSource {
                Flowable.interval(1, TimeUnit.SECONDS)
                    .take(COUNT_DOWN_DURATION_START)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable<Long>(this))
                    .subscribe(
                        {
                            // interval emits 0 through 59, so countDown shows 60, 59, … 1, and
                            // completion then sets 0.
                            countDown.value =
                                COUNT_DOWN_DURATION_START - it
                        },
                        {
                            // An error also resets to the end value, so isCountDown passes again
                            // and a new request is allowed.
                            countDown.value =
                                COUNT_DOWN_DURATION_END
                        },
                        {
                            countDown.value =
                                COUNT_DOWN_DURATION_END
                        }
                    )
                    .apply {
                        // Kept so that getVoiceVerifyCode can cancel this countdown.
                        verifyCodeDisposable = this
                    }
            })
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, {
                it.printStackTrace()
            })
    }

    fun getVoiceVerifyCode() {
        // A stored text-code countdown subscription is disposed and cleared before a voice code is
        // requested.
        val verifyCodeDisposable = this.verifyCodeDisposable
        if (verifyCodeDisposable != null) {
            verifyCodeDisposable.dispose()
            this.verifyCodeDisposable = null
        }
        // A new voice code is requested only when no voice countdown is live. While one is
        // running, the call just emits VOICE_VERIFY_CODE_CLICKED.
        if (voiceVerifyCodeDisposable == null || voiceVerifyCodeDisposable!!.isDisposed) {
            model.getVoiceVerifyCode()
                .compose(formStatusLiveData.completableTransformer())
                .andThen(Publisher<Any> {
                    // Emitted when the publisher is subscribed, which happens only after the
                    // voice-code request has completed.
                    uiEvent.value = UIEvent.GET_VOICE_VERIFY_CODE_SUCCESS
                    Flowable.interval(1, TimeUnit.SECONDS)
                        .take(60)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(AutoDispose.autoDisposable<Long>(this))
                        .subscribe(
                            {
                                // Same sequence as the text flow: 60 down to 1, then 0 on
                                // completion.
                                countDown.value = 60 - it
                            }, {
                                // Unlike the text flow, an error leaves countDown at its last
                                // value and passes the message to errorHandler.
                                errorHandler.value = it.message
                            }, {
                                countDown.value = 0
                            }).apply {
                            // Stored so a repeated tap during the countdown is refused by the
                            // check above, and so getVerifyCode can dispose it.
                            voiceVerifyCodeDisposable = this
                        }
                })
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({}, {
                    it.printStackTrace()
                })
        } else {
            uiEvent.value = UIEvent.VOICE_VERIFY_CODE_CLICKED
        }
    }

    /**
     * verificationCode must hold a value, or the !! throws before any request is made. The
     * returned token is saved first, and loginThen runs only after that.
     */
    fun loginByVerifyCode() {
        model.loginByVerifyCode(
            phoneNumber?.value, verificationCode.value!!,
            phoneNumberRegion?.value
        )
            .doOnSuccess {
                LoginInformation.saveToken(it)
            }
            .ignoreElement()
            .loginThen(model)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ uiEvent.value = UIEvent.LOGIN_SUCCESS }, {
                // A failure at any stage, including after the token was saved, clears the stored
                // login information.
                LoginInformation.clear()
                it.printStackTrace()
            })
    }

    enum class UIEvent {
        FINISH,
        GET_VOICE_VERIFY_CODE_SUCCESS,
        VOICE_VERIFY_CODE_CLICKED,
        PHONE_ERROR,
        LOGIN_SUCCESS
    }
}
