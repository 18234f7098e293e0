/*
 * Shows the enterprise join applications screen as a vertical RecyclerView with item dividers,
 * filled by an adapter from Koin. The screen opens through the ARouter path on the class or
 * through startJoinApply. initView supplies the layout resource, and initData colours the status
 * bar with dark icons, then attaches the adapter, layout manager and decoration to the list.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.widget.itemDecoration.HBItemDecoration
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ActivityEnterpriseJoinApplyBinding
import com.dortano.haoban.message.mvvm.view.adapter.EnterpriseJoinApplyAdapter
import com.dortano.haoban.message.mvvm.viewmodel.EnterpriseJoinApplayViewModel
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

@Route(path = "/conversationCollection/enterpriseJoinApply")
class EnterpriseJoinApplyActivity : BaseActivity<ActivityEnterpriseJoinApplyBinding, EnterpriseJoinApplayViewModel>(
    EnterpriseJoinApplayViewModel::class
) {
    /**
     * Koin resolves the adapter lazily, on first access, which happens in initData.
     */
    val adapter: EnterpriseJoinApplyAdapter by inject()
    companion object {
        // Opens the screen with an Anko intent that carries no extras.
        fun startJoinApply(activity: Activity) {
            activity.startActivity<EnterpriseJoinApplyActivity>()
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_enterprise_join_apply
    }

    override fun initData(savedInstanceState: Bundle?) {
        mImmersionBar.statusBarColor(R.color.c9_color)?.statusBarDarkFont(true)?.init()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(HBItemDecoration())
    }
}
