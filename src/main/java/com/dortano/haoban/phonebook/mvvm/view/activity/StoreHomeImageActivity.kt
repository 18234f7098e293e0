/*
 * Binds a StoreHomeImageViewModel to the activity_store_home_image layout: initView names the
 * layout for the base class, and initData's only work is giving mViewModel to the binding for its
 * layout expressions.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.os.Bundle

import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStoreHomeImageBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreHomeImageViewModel

class StoreHomeImageActivity : BaseActivity<ActivityStoreHomeImageBinding, StoreHomeImageViewModel>(StoreHomeImageViewModel::class) {
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_store_home_image

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
    }
}
