/*
 * Sets up a list screen. It tints the status bar, then gives the RecyclerView a Koin-injected
 * RegularStaffAdapter, a vertical LinearLayoutManager and an HBItemDecoration. The view model type
 * is passed to the base class, but it is not read here.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.widget.itemDecoration.HBItemDecoration
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ActivityRegularStaffBinding
import com.dortano.haoban.message.mvvm.view.adapter.RegularStaffAdapter
import com.dortano.haoban.message.mvvm.viewmodel.RegularStaffViewModel
import org.koin.android.ext.android.inject

@Route(path = "/message/regularStaff")
class RegularStaffActivity :
    BaseActivity<ActivityRegularStaffBinding, RegularStaffViewModel>(RegularStaffViewModel::class) {

    /**
     * Koin resolves this lazily, on first access, and initData is where that first access happens.
     */
    val adapter: RegularStaffAdapter by inject()

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_regular_staff

    override fun initData(savedInstanceState: Bundle?) {
        mImmersionBar?.statusBarDarkFont(true)?.statusBarColor(R.color.c9_color)?.init()


        binding.recyclerView.adapter = adapter
        // LinearLayoutManager(this) lays the items out vertically, one per row.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(HBItemDecoration())
    }

}
