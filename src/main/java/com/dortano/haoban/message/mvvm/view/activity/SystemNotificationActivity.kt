/*
 * Sets up a notification list. initData makes the status bar dark-on-c9_color, then attaches a
 * Koin-injected SystemNotificationAdapter and a vertical LinearLayoutManager to the RecyclerView.
 * Unlike the staff list, it adds no item decoration.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ActivitySystemNotificationBinding
import com.dortano.haoban.message.mvvm.view.adapter.SystemNotificationAdapter
import com.dortano.haoban.message.mvvm.viewmodel.SystemNotificationViewModel
import org.koin.android.ext.android.inject

class SystemNotificationActivity :
    BaseActivity<ActivitySystemNotificationBinding, SystemNotificationViewModel>(
        SystemNotificationViewModel::class
    ) {

    /**
     * Koin resolves this lazily, the first time initData reads it.
     */
    val systemNotificationAdapter: SystemNotificationAdapter by inject()


    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_system_notification

    override fun initData(savedInstanceState: Bundle?) {
        mImmersionBar?.statusBarColor(R.color.c9_color)?.statusBarDarkFont(true)?.init()

        binding.recyclerView.adapter = systemNotificationAdapter

        // A vertical LinearLayoutManager scoped to this activity, which lists one notification per
        // row.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }
}
