/*
 * Hosts the shared phone book screen. It binds the view model, asks it to load the first level,
 * and hands the view model's architecture wrapper to an injected observer that drives the toolbar,
 * breadcrumb bar and fragment swapping. Whenever the observer needs a fragment it calls back into
 * createFragment, which picks an ARouter route from the kind of architecture node. The back key
 * goes to the observer first, and the activity finishes only when the observer does not handle it.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.view.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.SharedArchitectureConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.ArchitectureObserver
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.architecture.entity.StoreArchitecture
import com.dortano.haoban.phonebook.architecture.entity.shared.SharedBreadCrumbArchitecture
import com.dortano.haoban.phonebook.architecture.entity.shared.SharedEnterpriseArchitecture
import com.dortano.haoban.phonebook.architecture.entity.shared.SharedGroupArchitecture
import com.dortano.haoban.phonebook.databinding.ActivitySharedMainBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedMainViewModel

import org.koin.android.ext.android.inject

@Route(path = SharedArchitectureConst.MainConst.URL)
class SharedMainActivity : BaseActivity<ActivitySharedMainBinding, SharedMainViewModel>(SharedMainViewModel::class) {

    /**
     * Shared with registerLiveData and onBackPressed, so back handling works on the same
     * navigation state that is bound to the view model.
     */
    val architectureObserver: ArchitectureObserver by inject()

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_shared_main

    override fun initData(savedInstanceState: Bundle?) {
        // The binding gets its view model before loadFirst starts, so the layout is bound before
        // the first load begins.
        binding.viewModel = mViewModel
        mViewModel.loadFirst()
    }

    override fun onBackPressed() {
        // takeIf keeps the value only when backPress returned false, so finish runs only when the
        // observer did not consume the press.
        architectureObserver.backPress().takeIf { !it }?.let {
            finish()
        }
    }

    /**
     * Called by the fragment strategy set up in registerLiveData each time a node is opened.
     * Breadcrumb nodes are mapped by their type code, and enterprise nodes by their relation id.
     */
    private fun createFragment(architecture: IArchitecture<*>): Fragment {
        var fragment: Fragment? = null

        if (architecture is SharedBreadCrumbArchitecture) {
            val crumbRequest = architecture.realObject() as SharedBreadCrumb

            // Type 1 opens the enterprise page by relation id only. Types 2 and 3 open the group
            // or store page and pass the whole crumb as a Parcelable.
            when (crumbRequest.type) {
                1 -> {
                    fragment = ARouter.getInstance()
                            .build(SharedArchitectureConst.EnterpriseArchitectureConst.URL)
                            .withString(KeyConst.KEY_RELATION_ID, crumbRequest.id)
                            .navigation() as Fragment
                }

                2 -> {
                    fragment = ARouter.getInstance()
                            .build(SharedArchitectureConst.GroupConst.URL)
                            .withParcelable(KeyConst.KEY_SHARED_BREAD_CRUMB, crumbRequest)
                            .navigation() as Fragment
                }

                3 -> {
                    fragment = ARouter.getInstance()
                            .build(SharedArchitectureConst.StoreConst.URL)
                            .withParcelable(KeyConst.KEY_SHARED_BREAD_CRUMB, crumbRequest)
                            .navigation() as Fragment
                }
            }
        }

        if (architecture is SharedEnterpriseArchitecture) {
            fragment = ARouter.getInstance()
                    .build(SharedArchitectureConst.EnterpriseArchitectureConst.URL)
                    .withString(KeyConst.KEY_RELATION_ID, architecture.realObject()?.relationId)
                    .navigation() as Fragment
        }

        if (architecture is SharedGroupArchitecture) {

        }

        if (architecture is StoreArchitecture) {

        }

        // Only a breadcrumb of type 1, 2 or 3 or an enterprise node sets fragment. Any other input
        // is still null at this point and throws.
        return fragment?: throw IllegalArgumentException("No expect fragment found with crumbRequest")
    }

    override fun registerLiveData() {
        mViewModel.uiEvent.observe(this, Observer {
            // A null event returns from the observer without doing anything, and FINISH closes the
            // activity.
            when (it?: return@Observer) {
                SharedMainViewModel.UIEvent.FINISH -> finish()
            }
        })

        // The toolbar, breadcrumb and fragment strategies are attached before bindArchitecture,
        // which uses this activity as the lifecycle owner for the view model's wrapper.
        architectureObserver
            .withToolbarStrategy(binding.toolbar)
            .withBreadCrumbStrategy(binding.breadCrumb)
            .withFragmentStrategy(supportFragmentManager) { createFragment(it) }
            .bindArchitecture(this, mViewModel.architectureWrapper)
    }
}
