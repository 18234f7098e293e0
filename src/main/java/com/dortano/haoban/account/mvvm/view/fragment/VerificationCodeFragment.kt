/*
 * Verification-code login screen. initView inflates the data-bound layout, gives the binding both
 * view models and assigns the phone number, region and validation from the activity-shared
 * LoginViewModel to this screen's own view model. Observers are registered once lazyInitData runs.
 * They react to the countdown and to UI events. A login success stores the phone, then either
 * returns a result to the caller or opens home.
 */
package com.dortano.haoban.account.mvvm.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.account.R
import com.dortano.haoban.account.databinding.FragmentVerificationCodeLoginBinding
import com.dortano.haoban.account.mvvm.viewModel.LoginViewModel
import com.dortano.haoban.account.mvvm.viewModel.VerificationCodeViewModel
import com.dortano.haoban.common.constant.login.LoginConst
import com.dortano.haoban.common.extension.getScreenWidthByRatio
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.tools.arouter.ARouterExt
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.savePhone
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * @description: 验证码登录
 */
@Route(path = LoginConst.VerificationCodeLogin.URL)
class VerificationCodeFragment :
    ILoginFm<FragmentVerificationCodeLoginBinding, VerificationCodeViewModel>(
    VerificationCodeViewModel::class
) {

    // Shared with the hosting activity so the phone number is kept across login modes
    private val loginViewModel: LoginViewModel by sharedViewModel(from = { requireActivity() })

    override fun getButton(): View {
        return binding.button
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here first, because every later step in this method and the
        // observers read it.
        binding = DataBindingUtil
            .inflate(
                inflater, R.layout.fragment_verification_code_login, container, false
            )
        binding.etPhone.requestFocus()
        binding.viewModel = mViewModel
        binding.loginViewModel = loginViewModel
        // Both view models then hold the same phone fields, so a number typed here is what the
        // LoginViewModel holds when the screen is saved or switched.
        mViewModel.phoneNumber = loginViewModel.phoneNumber
        mViewModel.phoneNumberRegion = loginViewModel.phoneNumberRegion
        mViewModel.phoneValidation = loginViewModel.phoneNumberValidation
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        registerObservers()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This puts the cursor after the last character. For "138", lastIndex is 2, so the
        // selection is 3. For empty text, lastIndex is -1, so the selection is 0.
        view?.findViewById<EditText>(R.id.et_phone)?.run {
            setSelection(text.toString().lastIndex + 1)
        }
    }

    override fun onResume() {
        super.onResume()
        // This does the same end-of-text cursor placement as setUserVisibleHint, but on resume and
        // through the binding instead of findViewById.
        binding?.etPhone?.text?.toString()?.let {
            binding.etPhone.setSelection(it.lastIndex + 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Padding is scaled by screen width on both axes, so the top and bottom padding also
        // follow the width rather than the height.
        val horizontal = resources.getScreenWidthByRatio(0.106f)
        val vertical = resources.getScreenWidthByRatio(0.133f)
        view.findViewById<View>(R.id.container)
            .setPadding(horizontal, vertical, horizontal, vertical)
    }

    private fun registerObservers() {
        // Only the start and end markers toggle the button, and any other emitted value leaves its
        // enabled state unchanged.
        mViewModel.countDown.observe(this, Observer {
            when (it) {
                VerificationCodeViewModel.COUNT_DOWN_DURATION_START -> binding.verificationCodeButton.isEnabled = false
                VerificationCodeViewModel.COUNT_DOWN_DURATION_END -> binding.verificationCodeButton.isEnabled = true
            }
        })
        // One Prompt instance is created per registration and reused by every UI event case below.
        val prompt = Prompt(requireActivity())
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                VerificationCodeViewModel.UIEvent.VOICE_VERIFY_CODE_CLICKED -> prompt.prompt(
                    R.string.phone_has_coming
                )
                VerificationCodeViewModel.UIEvent.GET_VOICE_VERIFY_CODE_SUCCESS -> prompt.prompt(
                    R.string.phone_coming
                )
                VerificationCodeViewModel.UIEvent.PHONE_ERROR -> prompt.prompt(R.string.please_input_correct_phone_number)
                VerificationCodeViewModel.UIEvent.LOGIN_SUCCESS -> {
                    // The phone is saved before the keyboard is hidden and the activity finishes
                    // or navigates away.
                    savePhone(loginViewModel.phoneNumberRegion.value, loginViewModel.phoneNumber.value)
                    requireActivity().currentFocus?.hideKeyBoard()
                    // When opened for a result, the activity reports RESULT_OK and closes.
                    // Otherwise, the app routes to the home screen.
                    if (forResult) {
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    } else ARouterExt.toHome(requireActivity(), true)
                }
            }
        })
        // The verify-code LiveData and the form status LiveData are each passed to shared helpers.
        bindPrompt(mViewModel.mVerifyCodeLiveData)
        FormObserver.observeFormLiveData(activity, requireActivity(), mViewModel.formStatusLiveData)
    }
}
