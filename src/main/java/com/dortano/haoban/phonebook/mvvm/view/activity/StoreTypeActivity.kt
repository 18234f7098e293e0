/*
 * Store type screen that ARouter reaches at GroupSelectionConst.StoreType.URL. BaseActivity is
 * given the view model class, initView returns the layout to inflate, and initData then hands the
 * view model to the binding.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.constant.phoneBook.GroupSelectionConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStoreTypeBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreTypeViewModel

@Route(path = GroupSelectionConst.StoreType.URL)
class StoreTypeActivity : BaseActivity<ActivityStoreTypeBinding, StoreTypeViewModel>(StoreTypeViewModel::class) {

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_store_type

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
    }

}
