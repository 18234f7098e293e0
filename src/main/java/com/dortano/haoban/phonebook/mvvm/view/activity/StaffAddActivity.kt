/*
 * Screen for adding a staff member, opened for a result with a breadcrumb and an enterprise in its
 * bundle. initData runs route injection, binds the view model and registers the observers. A Save
 * click is passed to the view model. The view model then emits UI events back here. FINISH closes
 * the screen with RESULT_OK, DEPARTMENT_SELECTION opens a group picker, and PHONE_AREA_CLICK opens
 * a country-code picker. The picked department comes back through onActivityResult and is written
 * into the view model's crumb.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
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
import com.dortano.haoban.common.ui.dialog.HBToast
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStaffAddBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel
import com.dortano.haoban.phonebook.ui.act.GroupSingleSelectionAct

@com.alibaba.android.arouter.facade.annotation.Route(path = ManageCenterConst.StaffAddConst.URL)
class StaffAddActivity : BaseActivity<ActivityStaffAddBinding, StaffAddViewModel>(StaffAddViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_staff_add

    override fun initData(savedInstanceState: Bundle?) {
        // Runs ARouter injection for this activity before the binding and observers are set up.
        ARouter.getInstance().inject(this)

        binding.viewModel = mViewModel
        registerUIEvent()
        registerAddStaffEvent()
    }

    private fun registerAddStaffEvent() {
        mViewModel.addStaffResult.observe(this, Observer {
            // Shows a toast on each addStaffResult emission. Closing the screen is left to the
            // separate FINISH UI event.
            HBToast.longToast(this, R.string.success)
        })
    }

    private fun registerUIEvent() {
        binding.btSave.setOnClickListener {
            mViewModel.addStaffAndFinish()
        }
        mViewModel.uiEventSingleLiveEvent.observe(this, Observer {
            // Null events are dropped, so the when below only sees real events.
            it?:return@Observer
            when (it) {
                StaffAddViewModel.UIEvent.FINISH -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                StaffAddViewModel.UIEvent.DEPARTMENT_SELECTION -> {
                    // Requires the view model's enterprise to be set. If it is null, error()
                    // throws IllegalStateException and the picker is not opened. The result comes
                    // back to onActivityResult under REQUEST_CODE_DEPT.
                    GroupSingleSelectionAct.start(
                        ActivityNavigator(this@StaffAddActivity),
                        CrumbRequest(
                            (mViewModel.enterprise.value
                                ?: error("enterprise is null"))
                        ),
                        REQUEST_CODE_DEPT,
                        1
                    )
                }
                StaffAddViewModel.UIEvent.PHONE_AREA_CLICK -> {
                    CountryCodeActivity.start(this) {
                        // The picker's callback writes the chosen region straight into the view
                        // model's phoneRegion.
                        mViewModel.phoneRegion.value = it
                    }
                }
            }
        })

        // Forwards the view model's form status LiveData to FormObserver, using this activity both
        // as lifecycle owner and as context.
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DEPT) {
            val result = data?.getParcelableExtra<Parcelable>(KeyConst.KEY_SELECT_GROUP)
            // Only an HBDepartment updates the crumb. Any other parcelable shows the error toast,
            // and so does missing data, because null is not an HBDepartment.
            if (result is HBDepartment) {
                mViewModel.crumb.value = result.getBreadCrumb()
            } else {
                showErrorToast("不能选择部门以外的条目")
            }
        }
    }

    companion object {
        /**
         * Request code used for the department picker and checked in onActivityResult.
         */
        const val REQUEST_CODE_DEPT = 1000

        fun start(
            navigator: INavigator,
            crumb: BreadCrumb,
            enterprise: HBEnterprise,
            requestCode: Int
        ) {
            // Passes the crumb and enterprise under KeyConst keys. The caller gets RESULT_OK for
            // its own requestCode when FINISH fires.
            navigator.startForResult(
                StaffAddActivity::class.java,
                requestCode,
                createBundleFromPairs(
                    KeyConst.KEY_BREAD_CRUMB to crumb,
                    KeyConst.KEY_ENTERPRISE to enterprise
                )
            )
        }
    }
}
