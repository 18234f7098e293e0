/*
 * Routed screen for the collection page; it inflates activity_my_collection and hands
 * MyCollectionViewModel to its binding, with no other logic.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityMyCollectionBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.MyCollectionViewModel

/**
 * 我的收藏
 */
@Route(path = "/mine/collection/main")
class MyCollectionActivity : BaseActivity<ActivityMyCollectionBinding, MyCollectionViewModel>(
    MyCollectionViewModel::class
) {
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_collection
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without this the layout's binding expressions have no view model to read.
        binding.viewModel = mViewModel
    }
}
