/*
 * Shows the account security screen and turns the view model's UI events into actions: open phone
 * edit, open password edit, or close the screen.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityAccountSecurityBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.AccountSecurityViewModel
import org.jetbrains.anko.startActivity

/**
 * Description: 个人中心 - 账号安全
 *
 */
class AccountSecurityActivity :
        BaseActivity<ActivityAccountSecurityBinding, AccountSecurityViewModel>(AccountSecurityViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int {
        // The event observer is registered here, before the layout id is handed back to the base
        // class.
        registerUIEvent()
        return R.layout.activity_account_security
    }

    /**
     * 注册ViewModel的UI事件
     */
    private fun registerUIEvent() {
        // The observer is tied to this activity's lifecycle, so events are delivered only while it
        // is started.
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                AccountSecurityViewModel.UIEvent.CHANGE_PHONE ->
                    PhoneEditActivity.startPhoneEdit(this)
                AccountSecurityViewModel.UIEvent.CHANGE_PASSWORD ->
                    startActivity<PasswordEditActivity>()
                AccountSecurityViewModel.UIEvent.FINISH ->
                    this.finish()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Gives the layout its view model, so bound views can call it and raise the events
        // observed above.
        binding.viewModel = mViewModel
    }
}
