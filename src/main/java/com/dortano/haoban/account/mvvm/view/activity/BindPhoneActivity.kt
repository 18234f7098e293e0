/*
 * Screen for binding a phone number, reachable through the ARouter path
 * LoginConst.BindPhoneConst.URL. initView supplies the layout. initData gives the view model to
 * the data binding and then connects the view model's form-status LiveData and UI events to
 * navigation, toasts and the country-code picker.
 */
package com.dortano.haoban.account.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.account.R
import com.dortano.haoban.account.databinding.ActivityBindPhoneBinding
import com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.constant.login.LoginConst
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.tools.arouter.ARouterExt
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.savePhone

@Route(path = LoginConst.BindPhoneConst.URL)
class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding, BindPhoneViewModel>(BindPhoneViewModel::class) {
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_bind_phone

    override fun initData(savedInstanceState: Bundle?) {
        // The binding is given the view model before any observers start, so the layout's
        // expressions have it from the first frame.
        binding.viewModel = mViewModel

        registerObservers()
    }

    private fun registerObservers() {
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
        // LiveData ties this observer to the activity lifecycle, so events reach it only while the
        // screen is active, and it is removed on destroy.
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                BindPhoneViewModel.UIEvent.FINISH         -> finish()
                BindPhoneViewModel.UIEvent.LOGIN_SUCCESS  -> {
                    // The region and number are read from the view model's LiveData; either value
                    // can still be null if it was never set.
                    savePhone(mViewModel.phoneNumberRegion.value, mViewModel.phoneNumber.value)
                    ARouterExt.toHome(this, true)
                }
                BindPhoneViewModel.UIEvent.PHONE_INVALID  -> Prompt(this).toast("请输入正确的手机号码")
                BindPhoneViewModel.UIEvent.REQUEST_REGION -> {
                    // The picked region is written back into phoneNumberRegion, where the binding
                    // and the later savePhone call read it.
                    CountryCodeActivity.start(this) {
                        mViewModel.phoneNumberRegion.value = it
                    }
                }
            }
        })
    }
}
