/*
 * Shows the result screen of a web login and is reachable through the router path. initData binds
 * the view model to the layout, then subscribes to its UI events and its form status. When the
 * view model emits FINISH, the activity closes itself.
 */
package com.dortano.haoban.function.mvvm.view.fragment

import android.os.Bundle

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ActivityWebLoginBinding
import com.dortano.haoban.function.mvvm.viewModel.WebLoginResultViewModel

@Route(path = "/function/webLoginResult")
class WebLoginResultActivity : BaseActivity<ActivityWebLoginBinding, WebLoginResultViewModel>(WebLoginResultViewModel::class) {
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_web_login
    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        registerUIEvent()
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }

    private fun registerUIEvent() {
        mViewModel.uiEvent.observe(this, Observer {
            // Null events are dropped before the when.
            it ?: return@Observer

            // FINISH is the only case handled here.
            when (it) {
                WebLoginResultViewModel.UIEvent.FINISH -> finish()
            }
        })
    }
}
