/*
 * Form screen for adding a store assistant, driven by UI events from its view model. FINISH closes
 * with RESULT_OK. SELECT_STORE opens the shared group picker for a result, and the pick returns
 * through onActivityResult as a BreadCrumb in the view model's crumb. SELECT_REGION opens a
 * country-code picker whose callback fills phoneRegion. The class has no @Route, so start()
 * supplies the launch bundle with crumb and enterprise.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.Observer

import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.IDepartment
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStoreAssistantAddBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel
import com.dortano.haoban.phonebook.ui.act.GroupSingleSelectionAct

class StoreAssistantAddActivity : BaseActivity<ActivityStoreAssistantAddBinding, StoreAssistantAddViewModel>(StoreAssistantAddViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_store_assistant_add

    override fun initData(savedInstanceState: Bundle?) {
        // The layout is bound to the view model before observers are attached and init() is
        // called.
        binding.viewModel = mViewModel
        registerObservers()
        mViewModel.init()
    }

    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer {
            // Null event values are skipped.
            it ?: return@Observer
            when (it) {
                // FINISH follows a successful save: RESULT_OK makes the caller reload its list.
                StoreAssistantAddViewModel.UIEvent.FINISH -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                StoreAssistantAddViewModel.UIEvent.SELECT_STORE -> {
                    // Throws if the enterprise LiveData is still empty when a store is requested,
                    // so it must be loaded before SELECT_STORE is emitted.
                    val request = CrumbRequest(mViewModel.enterprise.value ?: throw RuntimeException("enterprise is null"))

                    // The literal 1000 must match the branch in onActivityResult. If the two
                    // differ, the picked store is dropped.
                    GroupSingleSelectionAct.start(ActivityNavigator(this), request, 1000, 26)
                }

                StoreAssistantAddViewModel.UIEvent.SELECT_REGION -> {
                    // The region comes back through this callback rather than through
                    // onActivityResult.
                    CountryCodeActivity.start(this) {
                        mViewModel.phoneRegion.value = it
                    }
                }
            }
        })

        // Uses the FormObserver overload that takes this activity twice, unlike StoreAddActivity.
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK leave the crumb as it was.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    // The store is read under KEY_SELECT_GROUP, the same key the group picker uses
                    // in StoreAddActivity.
                    val crumb = data?.getParcelableExtra<Parcelable>(KeyConst.KEY_SELECT_GROUP)
                    // The check filters out a null Intent, a missing extra, or a non-department
                    // Parcelable. Only then is the breadcrumb stored.
                    if (crumb is IDepartment) {
                        mViewModel.crumb.value = crumb.getBreadCrumb()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A caller's requestCode of 1000 would clash with the store picker's code inside this
         * screen.
         */
        fun start(navigator: INavigator, crumb: BreadCrumb, enterprise: HBEnterprise, requestCode: Int) {
            navigator.startForResult(StoreAssistantAddActivity::class.java, requestCode, createBundleFromPairs(
                KeyConst.KEY_BREAD_CRUMB to crumb,
                KeyConst.KEY_ENTERPRISE to enterprise
            ))
        }
    }
}
