/*
 * Routed screen for the wallet page; it inflates activity_my_wallet and gives MyWalletViewModel to
 * its binding, holding no other logic.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityMyWalletBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.MyWalletViewModel

/**
 * 小金库
 */
@Route(path = "/mine/wallet/main")
class MyWalletActivity : BaseActivity<ActivityMyWalletBinding, MyWalletViewModel>(MyWalletViewModel::class) {
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_wallet
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Assigning the view model lets the layout's bindings read it and call it.
        binding.viewModel = mViewModel
    }
}
