/*
 * Screen for adding a sub-department. It binds SubdivisionAddViewModel to the layout, sends save
 * clicks to the view model and reacts to the UI events the view model posts. Choosing a parent
 * opens GroupSingleSelectionAct for a result, and the returned item is written to the view model's
 * crumb only when it is an HBDepartment. On ADD_SUCCESS it returns RESULT_OK and closes. Callers
 * launch it through start, which packs the breadcrumb and enterprise into the extras.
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
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityAddSubDepartmentBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.SubdivisionAddViewModel
import com.dortano.haoban.phonebook.ui.act.GroupSingleSelectionAct

/**
 * The ARouter route lets the screen be opened by the path in ManageCenterConst as well as through
 * start.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = ManageCenterConst.SubdivisionAddConst.URL)
class AddSubDepartmentActivity :
    BaseActivity<ActivityAddSubDepartmentBinding, SubdivisionAddViewModel>(
        SubdivisionAddViewModel::class
    ) {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_sub_department
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The layout's data binding reads viewModel, so it is assigned before the observers are
        // registered.
        binding.viewModel = mViewModel
        registerObservers()
    }

    private fun registerObservers() {
        // Saving is delegated to the view model; the screen closes only when uiEvent later emits
        // ADD_SUCCESS.
        binding.btSave.setOnClickListener {
            mViewModel.addDepartment()
        }

        // Observed with the activity as lifecycle owner, so events are delivered only while it is
        // active, and the observer is removed on destroy.
        mViewModel.uiEvent.observe(this, Observer {
            // A null event is ignored, so posting null leaves the screen unchanged.
            it ?: return@Observer
            when (it) {
                SubdivisionAddViewModel.UIEvent.ADD_SUCCESS -> {
                    // RESULT_OK carries no data; it tells the caller only that a department was
                    // added.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                SubdivisionAddViewModel.UIEvent.CHOOSE_DEPARTMENT -> {
                    // Opens the picker under REQUEST_CODE_DEPT; if the view model holds no
                    // enterprise yet, error throws an IllegalStateException from the observer
                    // instead of launching.
                    GroupSingleSelectionAct.start(
                        ActivityNavigator(this),
                        CrumbRequest(
                            mViewModel.enterprise.value
                                ?: error("enterprise is null")
                        ),
                        REQUEST_CODE_DEPT,
                        1
                    )
                }
            }
        })


        // Hands form status updates to FormObserver, passing this activity in both places it asks
        // for one.
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes fall through after the super call with no
        // effect.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DEPT) {
            // Read as a plain Parcelable because the picker may return other item types; a missing
            // intent or extra gives null.
            val department = data?.getParcelableExtra<Parcelable>(KeyConst.KEY_SELECT_GROUP)
            if (department is HBDepartment) {
                mViewModel.crumb.value = department.getBreadCrumb()
            } else {
                // A null result also reaches this branch, so an OK result without the extra shows
                // the same toast.
                showErrorToast("不能选择部门以外的条目")
            }
        }
    }

    companion object {

        /**
         * Request code for the department picker, matched in onActivityResult, so it must differ
         * from other codes this activity starts for results.
         */
        const val REQUEST_CODE_DEPT = 1000

        /**
         * requestCode is the caller's own code; the caller gets RESULT_OK under it after a
         * successful add.
         */
        fun start(
            navigator: INavigator,
            crumb: BreadCrumb,
            enterprise: HBEnterprise,
            requestCode: Int
        ) {
            // The breadcrumb and enterprise travel as extras under KeyConst keys; this class never
            // reads them itself.
            navigator.startForResult(
                AddSubDepartmentActivity::class.java,
                requestCode,
                createBundleFromPairs(
                    KeyConst.KEY_BREAD_CRUMB to crumb,
                    KeyConst.KEY_ENTERPRISE to enterprise
                )
            )
        }
    }
}
