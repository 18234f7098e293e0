/*
 * Turns the store manager screen's UI events into navigation. The layout is bound to the view
 * model, and each event the view model emits either finishes the screen or opens another screen.
 * The store message and store manage targets read the enterprise and crumb held in the view model
 * and throw if either is still null. The help manual and staff activation targets are opened by
 * ARouter path. start() passes the enterprise and crumb in the launch bundle.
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
import com.dortano.haoban.phonebook.databinding.ActivityStoreHeadManageBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreManagerViewModel
import com.dortano.haoban.phonebook.ui.act.DisplayWithManageArcAct

@Route(path = ManageCenterConst.StoreManagerConst.URL)
class StoreManagerActivity : BaseActivity<ActivityStoreHeadManageBinding, StoreManagerViewModel>(StoreManagerViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_store_head_manage

    override fun initData(savedInstanceState: Bundle?) {
        // Gives the layout's data-binding expressions access to the view model, so that clicks and
        // displayed values go through it.
        binding.viewModel = mViewModel
    }

    override fun registerLiveData() {
        mViewModel.uiEventLiveData.observe(this, Observer {
            // A null event is ignored rather than matched.
            it ?: return@Observer

            when(it) {
                StoreManagerViewModel.UIEvent.FINISH -> finish()
                StoreManagerViewModel.UIEvent.STORE_MESSAGE -> {
                    // Only the crumb's id is passed on, as the store id. If the crumb or
                    // enterprise is not loaded yet, a RuntimeException is thrown instead of
                    // opening the screen with missing data.
                    StoreMessageActivity.start(
                        ActivityNavigator(this),
                        mViewModel.crumb.value?.id ?: throw RuntimeException("crumb is null"),
                        mViewModel.enterprise.value ?: throw RuntimeException("enterprise is null")
                    )
                }
                StoreManagerViewModel.UIEvent.HELP_MANUAL -> {
                    ARouter.getInstance().build(PersonalCenterConst.HelpServiceConst.URL).navigation()
                }
                StoreManagerViewModel.UIEvent.STAFF_ACTIVATION -> {
                    ARouter.getInstance().build(PersonalCenterConst.ActiveStaffConst.URL).navigation()
                }
                StoreManagerViewModel.UIEvent.STORE_MANAGE -> {
                    // Unlike STORE_MESSAGE, this passes the whole crumb together with the
                    // enterprise, wrapped in a CrumbRequest.
                    DisplayWithManageArcAct.start(
                        ActivityNavigator(this),
                        CrumbRequest(
                            mViewModel.enterprise.value ?: throw RuntimeException("enterprise is null"),
                            mViewModel.crumb.value ?: throw RuntimeException("crumb is null")
                        )
                    )
                }
            }
        })
    }

    companion object {

        /**
         * The bundle keys KEY_ENTERPRISE and KEY_BREAD_CRUMB are the keys under which this
         * screen's enterprise and crumb arrive.
         */
        fun start(navigator: INavigator, enterprise: HBEnterprise, crumb: BreadCrumb) {
            navigator.start(createBundleFromPairs(KeyConst.KEY_ENTERPRISE to enterprise, KeyConst.KEY_BREAD_CRUMB to crumb), StoreManagerActivity::class.java)
        }
    }
}
