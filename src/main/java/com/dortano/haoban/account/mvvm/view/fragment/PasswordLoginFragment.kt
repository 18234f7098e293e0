/*
 * Password login page that shares phone-number state with the hosting activity's LoginViewModel
 * and reacts to its own view model's events. initView inflates the binding and points this page's
 * view model at the shared phone LiveData, so both models read and write the same values.
 * registerEvents watches for login success, then saves the phone, hides the keyboard, and either
 * returns a result to the caller or opens the home screen.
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
import com.dortano.haoban.account.databinding.FragmentPasswordLoginBinding
import com.dortano.haoban.account.mvvm.viewModel.LoginViewModel
import com.dortano.haoban.account.mvvm.viewModel.PasswordLoginViewModel
import com.dortano.haoban.common.constant.login.LoginConst
import com.dortano.haoban.common.extension.getScreenWidthByRatio
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.common.tools.arouter.ARouterExt
import com.dortano.savePhone
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Route(path = LoginConst.PasswordLogin.URL)
class PasswordLoginFragment :
    ILoginFm<FragmentPasswordLoginBinding, PasswordLoginViewModel>(PasswordLoginViewModel::class) {

    override fun getButton(): View = binding.button

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_password_login, container, false)
        binding.viewModel = mViewModel
        binding.loginViewModel = loginViewModel
        // These assignments hand over the shared view model's LiveData instances, so this page
        // reads and writes the same phone state.
        mViewModel.phoneNumber = loginViewModel.phoneNumber
        mViewModel.phoneNumberRegion = loginViewModel.phoneNumberRegion
        mViewModel.phoneValidation = loginViewModel.phoneNumberValidation

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 0.106 ratio sets the left and right padding of the container and the 0.133 ratio
        // sets the top and bottom.
        val padding = resources.getScreenWidthByRatio(0.106f)
        val padding4OffsetTop = resources.getScreenWidthByRatio(0.133f)
        view.findViewById<ViewGroup>(R.id.container)
            .setPadding(padding, padding4OffsetTop, padding, padding4OffsetTop)
    }

    // Shared with the hosting activity so the phone number is kept across login pages
    private val loginViewModel by sharedViewModel<LoginViewModel>(from = { requireActivity() })

    /**
     * When the page's visibility changes, the cursor moves to the end of any phone number already
     * typed; lastIndex + 1 equals the text length, so empty text gives 0. Before the view exists,
     * view is null and nothing happens.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        view?.findViewById<EditText>(R.id.phone_number)?.let {
            it.setSelection(it.text.toString().lastIndex + 1)
        }
    }

    override fun registerEvents() {
        super.registerEvents()
        // Observed with the fragment as lifecycle owner; only LOGIN_SUCCESS is acted on, and any
        // other event falls through the when.
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                PasswordLoginViewModel.UIEvent.LOGIN_SUCCESS -> {
                    // The phone is read from the shared view model, which holds the same LiveData
                    // this page's fields were given in initView.
                    savePhone(loginViewModel.phoneNumberRegion.value, loginViewModel.phoneNumber.value)
                    requireActivity().currentFocus?.hideKeyBoard()
                    // When the page was opened for a result, the caller gets RESULT_OK and the
                    // activity closes; otherwise the app navigates to the home screen.
                    if (forResult) {
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    } else {
                        ARouterExt.toHome(requireActivity(), true)
                    }
                }
            }
        })
        bindPrompt(mViewModel.mStateLiveData)
    }
}
