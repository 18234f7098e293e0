/*
 * Form screen for adding a store, reachable through an ARouter path. The view model emits UI
 * events through LiveData. The activity answers them by finishing with RESULT_OK, opening a group
 * picker for a result, or opening a region picker that reports back through a callback. A picked
 * group comes back through onActivityResult and is written into the view model's crumb. start()
 * packs the caller's crumb and enterprise into the launch bundle.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.IDepartment
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStoreAddBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel
import com.dortano.haoban.phonebook.ui.act.GroupSingleSelectionAct

@Route(path = ManageCenterConst.StoreAddConst.URL)
class StoreAddActivity : BaseActivity<ActivityStoreAddBinding, StoreAddViewModel>(StoreAddViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_store_add

    override fun initData(savedInstanceState: Bundle?) {
        // The binding gets the view model before observers are registered and before init() runs.
        binding.viewModel = mViewModel
        registerObservers()
        mViewModel.init()
    }

    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer {
            // Null event values are skipped.
            it ?: return@Observer
            when (it) {
                StoreAddViewModel.UIEvent.FINISH -> {
                    // FINISH and ADD_SUCCESS both end with RESULT_OK, so the caller cannot tell
                    // them apart by result code.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                StoreAddViewModel.UIEvent.ADD_SUCCESS -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                StoreAddViewModel.UIEvent.SELECT_GROUP -> {
                    // The enterprise must already be loaded when SELECT_GROUP is emitted.
                    // Otherwise this throws and the app crashes.
                    val request = CrumbRequest(mViewModel.enterprise.value ?: throw RuntimeException("enterprise is null"))

                    // REQUEST_CODE_GROUP is what lets onActivityResult recognise the group
                    // picker's reply.
                    GroupSingleSelectionAct.start(ActivityNavigator(this), request, REQUEST_CODE_GROUP, 24)
                }

                StoreAddViewModel.UIEvent.SELECT_REGION -> {
                    // The chosen region arrives in this callback and goes straight into
                    // phoneRegion, so it needs no request code.
                    CountryCodeActivity.start(this) {
                        mViewModel.phoneRegion.value = it
                    }
                }
            }
        })

        // Hands the form-status LiveData to FormObserver, tied to this activity's lifecycle.
        FormObserver.observeFormLiveData(this, mViewModel.formStatusLiveData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, which leaves the current crumb unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_GROUP -> {
                    val crumb = data?.getParcelableExtra<Parcelable>(KeyConst.KEY_SELECT_GROUP)
                    // The type check also rejects a missing extra, a null Intent, and any
                    // Parcelable that is not an IDepartment. Only a department is turned into a
                    // BreadCrumb.
                    if (crumb is IDepartment) {
                        mViewModel.crumb.value = crumb.getBreadCrumb()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Callers of start() should not use 1000 as their own requestCode. This code only
         * identifies the group picker launched from this screen.
         */
        const val REQUEST_CODE_GROUP = 1000

        /**
         * The crumb and enterprise travel in the bundle under KEY_BREAD_CRUMB and KEY_ENTERPRISE.
         * The caller's requestCode comes back with this screen's result.
         */
        fun start(navigator: INavigator, crumb: BreadCrumb, enterprise: HBEnterprise, requestCode: Int) {
            navigator.startForResult(StoreAddActivity::class.java, requestCode, createBundleFromPairs(
                KeyConst.KEY_BREAD_CRUMB to crumb,
                KeyConst.KEY_ENTERPRISE to enterprise
            ))
        }
    }
}
