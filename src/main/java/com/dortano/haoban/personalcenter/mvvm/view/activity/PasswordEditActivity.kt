/*
 * Hosts the password change screen reached through its router path. It copies the phone number and
 * nation code from the launching intent into the view model, binds the view model into the layout
 * and focuses the new-password field. It closes itself when the view model emits FINISH, and it
 * passes the view model's form status to the shared form observer.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityPasswordEditBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PasswordEditViewModel

/**
 * 密码编辑
 */
@Route(path = "/personalCenter/changePassword")
class PasswordEditActivity : BaseActivity<ActivityPasswordEditBinding, PasswordEditViewModel>(PasswordEditViewModel::class) {
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_password_edit


    private fun registerObserver() {
        // 参数传入
        mViewModel.phoneNumber = intent.getStringExtra("phoneNumber")
        mViewModel.nationCode = intent.getStringExtra("nationCode")


        // UI事件监听
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                PasswordEditViewModel.UIEvent.FINISH -> {
                    finish()
                }
                else -> {
                }
            }
        })

        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }


    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        binding.psvNewPwd.focus()

        // Runs after the view model is bound and the field is focused, so observers start only
        // once the layout holds the view model.
        registerObserver()
    }
}
