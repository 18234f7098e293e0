/*
 * Shows the group management screen and turns the uiEvent values of GroupManagementViewModel into
 * navigation. initData binds the view model to the layout, then registers the observer. FINISH
 * closes the screen. GROUP_MANAGE opens DisplayWithManageArcAct with the view model's current
 * enterprise and crumb. HELP_MANUAL routes to the help service page. The companion start packs an
 * enterprise and a bread crumb into a bundle and launches this activity through an INavigator.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.personalCenter.PersonalCenterConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityGroupManagementBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.GroupManagementViewModel
import com.dortano.haoban.phonebook.ui.act.DisplayWithManageArcAct

@Route(path = ManageCenterConst.GroupManagementConst.URL)
class GroupManagementActivity : BaseActivity<ActivityGroupManagementBinding, GroupManagementViewModel>(
        GroupManagementViewModel::class
) {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_group_management
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        // The binding gets the view model before any event can be handled, so the layout and the
        // observer work on the same instance.
        registerObservers()
    }

    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                GroupManagementViewModel.UIEvent.FINISH -> {
                    finish()
                }
                GroupManagementViewModel.UIEvent.GROUP_MANAGE -> {
                    // Both values must already be set when GROUP_MANAGE arrives; a missing
                    // enterprise or crumb throws and crashes instead of navigating.
                    val enterprise = mViewModel.enterprise.value ?: throw RuntimeException("enterprise is null")
                    val crumb = mViewModel.crumb.value ?: throw RuntimeException("crumb is null")
                    DisplayWithManageArcAct.start(ActivityNavigator(this), CrumbRequest(enterprise, crumb))
                }
                GroupManagementViewModel.UIEvent.HELP_MANUAL -> {
                    // No extras are attached, so the help page opens the same way whatever group
                    // is shown.
                    ARouter.getInstance()
                            .build(PersonalCenterConst.HelpServiceConst.URL)
                            .navigation()
                }
            }
        })
    }

    companion object {
        /**
         * The enterprise goes under KEY_ENTERPRISE and the crumb under KEY_BREAD_CRUMB, so
         * whatever reads this activity's extras must use these keys.
         */
        fun start(navigator: INavigator, enterprise: HBEnterprise, crumb: BreadCrumb) {
            navigator.start(createBundleFromPairs(
                    Pair(KeyConst.KEY_ENTERPRISE, enterprise),
                    Pair(KeyConst.KEY_BREAD_CRUMB, crumb)
            ), GroupManagementActivity::class.java)
        }
    }
}
