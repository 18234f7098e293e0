/*
 * Binds EnterpriseJoinApplyDetailViewModel to a data-bound layout whose resource id initView
 * returns. initData first sets the status bar to dark icons on c9_color and then hands the view
 * model to the binding.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.os.Bundle

import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ActivityEnterpriseJoinApplyDetailBinding
import com.dortano.haoban.message.mvvm.viewmodel.EnterpriseJoinApplyDetailViewModel

class EnterpriseJoinApplyDetailActivity :
    BaseActivity<ActivityEnterpriseJoinApplyDetailBinding, EnterpriseJoinApplyDetailViewModel>(EnterpriseJoinApplyDetailViewModel::class) {
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_enterprise_join_apply_detail

    override fun initData(savedInstanceState: Bundle?) {
        mImmersionBar?.statusBarDarkFont(true)?.statusBarColor(R.color.c9_color)?.init()

        // The layout's bindings read from the view model only after this assignment.
        binding.viewModel = mViewModel
    }

}
