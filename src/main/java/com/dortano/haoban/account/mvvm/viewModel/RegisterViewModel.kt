/*
 * Runs a phone-number registration and password-reset flow. The region and number are kept through
 * dataFlow and checked as they change, then used to request a verification code and later to
 * verify it. Each step is reported by posting a UIEvent to a one-shot event stream that the view
 * observes. forget_pwd chooses the reset branch and must be set before either network call,
 * because both read it when they run. Each call reports its progress through formStatusLiveData
 * and is disposed with this view model's lifecycle.
 */
package com.dortano.haoban.account.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.account.mvvm.model.loginThen
import com.dortano.haoban.account.mvvm.model.RegisterModel
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.HBPatterns
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.uber.autodispose.AutoDispose

class RegisterViewModel(val app: Application, model: RegisterModel) :
    BaseViewModel<RegisterModel>(app, model) {
    /**
     * Read each time getVerificationCode and verifyCode run. When true, both calls pass type 4,
     * and verification skips saving the user and logging in.
     */
    var forget_pwd = false
    val phoneNumberRegion =
        dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_COUNTRY_CODE) as MutableLiveData<String>
    val phoneNumber = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_PHONE_NUMBER) as MutableLiveData<String>
    /**
     * Recomputed whenever either the region or the number emits, so changing the region alone
     * revalidates the number already typed.
     */
    var phoneNumberValidation: MediatorLiveData<ValidationResult> =
        Validation.validatePhoneNumber(
            phoneNumberRegion, phoneNumber
        )
    /**
     * 只显示电话号码的后4位
     */
    var end4PhoneNumber = MutableLiveData<String>()
    /**
     * 密码
     */
    var password = MutableLiveData<String>()
    var confirmPassword = MutableLiveData<String>()
    /**
     * 输入的两次密码是否都有效
     */
    var passwordValidation = passwordValid()
    var formStatusLiveData = FormStatusLiveData()
    var uiEvent = SingleLiveEvent<UIEvent>()

    init {
        phoneNumberRegion.value = "86"
        phoneNumber.value = ""
        password.value = ""
        confirmPassword.value = ""
        // Starts as false, so observers see an invalid form until one of the sources emits and
        // checkPassword runs.
        passwordValidation.value = false
    }

    fun verifyCode(code: String) {
        if (forget_pwd) {
            // The reset path only verifies the code with type 4. It does not save a user or log in
            // before moving to step 3.
            model.verifyCode(phoneNumber.value, code, phoneNumberRegion.value, 4)
                .compose(formStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    uiEvent.value = UIEvent.STEP_3
                }, {
                    it.printStackTrace()
                })
        } else {
            // The steps run in order: verify the code, save the user, then log in. A failure at
            // any step stops the chain and clears LoginInformation.
            model.verifyCode(phoneNumber.value, code, phoneNumberRegion.value)
                .andThen(model.saveUser(phoneNumber.value, phoneNumberRegion.value))
                .loginThen(LoginModel(app))
                .compose(formStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    uiEvent.value = UIEvent.STEP_3
                }, {
                    LoginInformation.clear()
                    it.printStackTrace()
                })
        }
    }

    fun backClick() {
        uiEvent.value = UIEvent.BACK_CLICK
    }

    fun requestPhoneRegion() {
        uiEvent.value = UIEvent.PHONE_NUMBER_AREA
    }

    private fun phoneNumberValid(): LiveData<Boolean> {
        val check = MediatorLiveData<Boolean>()
        check.addSource(phoneNumber) {
            check.value = HBPatterns.isValidPhoneNumber(it, phoneNumberRegion.value)
        }
        check.addSource(phoneNumberRegion) {
            check.value = HBPatterns.isValidPhoneNumber(phoneNumber.value, it)
        }
        return check
    }

    private fun passwordValid(): MediatorLiveData<Boolean> {
        val check = MediatorLiveData<Boolean>()
        check.addSource(password) {
            check.value = checkPassword()
        }
        check.addSource(confirmPassword) {
            check.value = checkPassword()
        }
        return check
    }

    private fun checkPassword(): Boolean {
        val p1 = password.value
        val p2 = confirmPassword.value
        // The null check on p1 also covers p2 through the equality test. For example, "a" and "b"
        // fail before any pattern check runs, and two equal strings pass only if they match the
        // password pattern.
        return p1 != null && p1 == p2 && HBPatterns.isValidPassword(p1) && HBPatterns.isValidPassword(p2)
    }

    fun getVerificationCode() {
        // 4 is used for password reset and 0 for registration. verifyCode passes the same 4 on the
        // reset branch.
        val type = if (forget_pwd) 4 else 0
        model.getVerificationCode(phoneNumber.value, phoneNumberRegion.value, type)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({
                // For "13812345678" this shows "5678", and for "123" the whole string is kept. The
                // !! relies on init having set phoneNumber to "".
                end4PhoneNumber.value = phoneNumber.value!!.let {
                    if (it.length > 4) it.substring(it.length - 4) else it
                }
                uiEvent.value = UIEvent.STEP_2
            }, { it.printStackTrace() })
    }

    enum class UIEvent {
        STEP_1,
        STEP_2,
        STEP_3,
        BACK_CLICK,
        PHONE_NUMBER_AREA,
        FAILED_GET_VERIFICATION_CODE,
        START,
        VERIFY_FAILED
    }
}
