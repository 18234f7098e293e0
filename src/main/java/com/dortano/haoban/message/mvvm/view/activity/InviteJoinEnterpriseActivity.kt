/*
 * Screen reachable at a router path that binds its view model, asks it to load user details, and
 * follows three of its streams: page status, form status and UI events. Callers open it through
 * startInviteJoin, which passes the auditing id as an intent extra under KeyConst.KEY_AUDIT_ID. A
 * FINISH event from the view model closes the screen.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createDefaultRefreshHandler
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ActivityInviteJoinEnterpriseBinding
import com.dortano.haoban.message.mvvm.view.fragment.InviteJoinEnterpriseViewModel

import org.jetbrains.anko.startActivity

@Route(path = "/conversationCollection/inviteJoin")
class InviteJoinEnterpriseActivity :
    BaseActivity<ActivityInviteJoinEnterpriseBinding, InviteJoinEnterpriseViewModel>(InviteJoinEnterpriseViewModel::class) {

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_invite_join_enterprise

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        // The binding already holds the view model by this point, so the layout can show the
        // loaded details.
        mViewModel.findUserDetail()
    }

    override fun registerLiveData() {
        super.registerLiveData()
        // Page status is sent to the default refresh handler, and form status is sent to
        // FormObserver.
        createDefaultRefreshHandler(this).observe(mViewModel.pageStatusLiveData)
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
        // The let skips null events, and FINISH is the only case handled.
        mViewModel.uiEvent.observe(this, Observer {
            it?.let {
                when (it) {
                    InviteJoinEnterpriseViewModel.UIEvent.FINISH -> finish()
                }
            }
        })
    }

    override fun initStatusBar() {
        mImmersionBar.statusBarDarkFont(true)?.statusBarColor(R.color.c9_color)?.init()
    }

    companion object {
        fun startInviteJoin(activity: Activity, employeeClerkAuditingId: String?) {
            activity.startActivity<InviteJoinEnterpriseActivity>(
                KeyConst.KEY_AUDIT_ID to employeeClerkAuditingId
            )
        }
    }
}
