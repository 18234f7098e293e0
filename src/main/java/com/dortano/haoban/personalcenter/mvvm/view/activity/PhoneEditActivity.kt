/*
 * Drives the phone number editing screen by binding the view model into the layout and reacting to
 * its one-shot UI events. FINISH closes the screen. PHONE_REGION opens the country code picker,
 * and the picked code is written back into the view model's countryCode LiveData. PHONE_INVALID
 * shows a toast, and form status goes to the shared form observer.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityPhoneEditBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel
import org.jetbrains.anko.startActivity

/**
 * 手机号编辑
 */
class PhoneEditActivity : BaseActivity<ActivityPhoneEditBinding, PhoneEditViewModel>(PhoneEditViewModel::class) {

    companion object {
        /**
         * Starts the screen with no intent extras, unlike the password screen, which reads a phone
         * number and nation code from its intent.
         */
        fun startPhoneEdit(context: AppCompatActivity) = context.startActivity<PhoneEditActivity>()
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_phone_edit

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        registerObservers()
    }


    private fun registerObservers() {
        // UI 事件监听
        mViewModel.uiEvent.observe(this, Observer<PhoneEditViewModel.UIEvent> {
            when (it) {
                PhoneEditViewModel.UIEvent.FINISH -> finish()
                PhoneEditViewModel.UIEvent.PHONE_REGION -> {
                    // Setting countryCode.value lets anything observing that LiveData, such as the
                    // bound layout, pick up the newly chosen region.
                    CountryCodeActivity.start(this) { code ->
                        mViewModel.countryCode.value = code
                    }
                }

                PhoneEditViewModel.UIEvent.PHONE_INVALID -> {
                    Prompt(this).toast("请输入正确的手机号码")
                }

                else -> {
                }
            }
        })

        // 表单状态监听
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }

}
