/*
 * Runs a two-step phone sign-up screen, and the same flow is reused for password recovery when the
 * "forget_pwd" extra is true. initData binds the view model, sizes the step indicator and builds a
 * StateLayout that switches between the phone-input and code-input containers. The view model then
 * emits UIEvent values, and this activity turns them into container switches, step-indicator
 * moves, toasts and navigation. The visible container (stepState) and binding.step's current step
 * are separate pieces of state, so the STEP events and back presses update both together.
 */
package com.dortano.haoban.account.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.common.constant.login.LoginConst
import com.dortano.savePhone
import com.dortano.haoban.account.R
import com.dortano.haoban.account.databinding.ActivityRegisterBinding
import com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.widthPercent
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.tools.arouter.ARouterExt
import com.dortano.haoban.common.ui.dialog.HBToast
import com.dortano.haoban.common.widget.stateLayout.StateDelegate
import com.dortano.haoban.common.widget.stateLayout.StateLayout
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.haoban.personalcenter.hapi.IPersonalCenterService

/**
 * 注册页
 *
 */
@Route(path = LoginConst.Register.URL)
class RegisterActivity
    : BaseActivity<ActivityRegisterBinding, RegisterViewModel>(
    RegisterViewModel::class
) {
    // Null until initData builds it, which is why every use below is a safe call.
    var stepState: StateDelegate<Step>? = null

    // Read lazily from the extra that start() writes, and false when the screen is opened without
    // it.
    val forget_pwd by lazy {
        intent.getBooleanExtra("forget_pwd", false)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        // Gives the view model the same flag that the STEP_3 branch checks here.
        mViewModel.forget_pwd = forget_pwd

        // Sets the step indicator to 52% of the width through widthPercent(0.52F).
        binding.step.layoutParams.width = widthPercent(0.52F)
        stepState = StateLayout
            .with<Step>(binding.frameLayout)
            .addIdentifycation(Step.INPUT_PHONE, binding.inputPhoneContainer)
            .addIdentifycation(Step.INPUT_VERIFICATION_CODE, binding.inputCodeContainer)
            .setCurrentState(Step.INPUT_PHONE)

        initVerificationEditText()
        registerObserver()
    }

    private fun initVerificationEditText() {
        // Once the code field reports complete input, the code goes to verifyCode. A rejected code
        // comes back as VERIFY_FAILED, which clears the field.
        binding.verificationCode.setInputCompleteListener { _, content ->
            mViewModel.verifyCode(content)
        }
    }

    private fun registerObserver() {
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                RegisterViewModel.UIEvent.STEP_1 -> {
                    stepState?.setCurrentState(Step.INPUT_PHONE)
                    binding.step.prevStep()
                }
                RegisterViewModel.UIEvent.STEP_2 -> {
                    stepState?.setCurrentState(Step.INPUT_VERIFICATION_CODE)
                    binding.step.nextStep()
                    binding.verificationCode.requestFocus()
                }
                RegisterViewModel.UIEvent.STEP_3 -> {
                    // In recovery, the entered number and region are passed on to the password
                    // editor, and finish() keeps back from returning here. In sign-up, the phone
                    // is saved and the app goes home.
                    if (forget_pwd) {
                        ServiceFactory.alias(IPersonalCenterService::class)
                            .startPasswordEdit(
                                navigator,
                                mViewModel.phoneNumber.value,
                                mViewModel.phoneNumberRegion.value
                            )
                        finish()
                    } else {
                        // 保存到 preference
                        savePhone(
                            mViewModel.phoneNumberRegion.value,
                            mViewModel.phoneNumber.value
                        )
                        ARouterExt.toHome(this, true)
                    }
                }
                RegisterViewModel.UIEvent.PHONE_NUMBER_AREA -> {
                    // The picked region is written back through the callback, so the phone form
                    // observes the new value.
                    CountryCodeActivity.start(this) {
                        mViewModel.phoneNumberRegion.value = it
                    }
                }
                RegisterViewModel.UIEvent.FAILED_GET_VERIFICATION_CODE -> {
                    HBToast.shortToast(this, R.string.error_get_verification_code)
                }
                RegisterViewModel.UIEvent.START -> {
                    ARouterExt.toHome(this, true)
                }
                RegisterViewModel.UIEvent.VERIFY_FAILED -> {
                    binding.verificationCode.clean()
                    HBToast.shortToast(this, R.string.error_verification_code)
                }
                RegisterViewModel.UIEvent.BACK_CLICK -> {
                    finish()
                }
            }
        })
    }

    // At step 0 back leaves the screen, and at step 1 it moves the indicator back and shows the
    // phone input. Step 2 shows the code container again, because no container is registered for
    // INPUT_PASSWORD.
    override fun onBackPressed() {
        when (binding.step.currentStep) {
            0 -> super.onBackPressed()
            1 -> {
                binding.step.prevStep()
                stepState?.setCurrentState(Step.INPUT_PHONE)
            }
            2 -> {
                stepState?.setCurrentState(Step.INPUT_VERIFICATION_CODE)
                binding.step.prevStep()
            }
        }
    }

    // Only the first two values are mapped to containers in initData.
    enum class Step {
        INPUT_PHONE,
        INPUT_VERIFICATION_CODE,
        INPUT_PASSWORD
    }

    companion object {
        /**
         * Puts forgetPwd under "forget_pwd" and the possibly null phone number under
         * KEY_PHONE_NUMBER as extras.
         */
        fun start(navigator: INavigator, forgetPwd: Boolean = false, phoneNumber: String? = null) {
            val pairs = arrayOf(
                "forget_pwd" to forgetPwd,
                KeyConst.KEY_PHONE_NUMBER to phoneNumber
            )
            // Built from the app context returned by getHBApp, so no calling activity is needed.
            // The navigator then performs the launch.
            val intent = Intent(getHBApp(), RegisterActivity::class.java)
            intent.from(*pairs)
            navigator.start(intent)
        }
    }
}
