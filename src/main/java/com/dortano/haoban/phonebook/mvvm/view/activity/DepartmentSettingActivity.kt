/*
 * Shows one department's settings and lets the user edit, save or delete it. initData registers
 * every observer and then asks DepartmentSettingViewModel to load the settings. The view model
 * answers through UIEvent values and failure LiveData, which this activity turns into dialogs,
 * toasts, child screens or a result. Child pickers are started for result under the request codes
 * in the companion object, and onActivityResult writes what they return back into the view model's
 * LiveData. Callers open the screen through start and get RESULT_OK after a save or a delete.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.Observer

import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerBusinessError
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerConnectError
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.ui.dialog.HBToast
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityDepartmentSettingBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel
import com.dortano.haoban.phonebook.ui.act.GroupSingleSelectionAct
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.pelveto.lib.dialog.AlertDialog

import org.jetbrains.anko.startActivityForResult

/**
 *<pre>
 * @description: 部门设置界面
 *</pre>
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = ManageCenterConst.DepartmentSettingConst.URL)
class DepartmentSettingActivity :
    BaseActivity<ActivityDepartmentSettingBinding, DepartmentSettingViewModel>(DepartmentSettingViewModel::class) {
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_department_setting

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        registerObservers()
        mViewModel.loadDepartmentSettings()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers change nothing, so the values the view model already holds stay as
        // they were.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            // With RESULT_OK but a null Intent, managers is set to null rather than left
            // unchanged.
            REQUEST_SELECT_STAFF -> mViewModel.managers.value = data?.getParcelableArrayListExtra(KeyConst.KEY_STAFF)
            REQUEST_SELECT_DEPT -> {
                val dept = data?.getParcelableExtra<Parcelable>(KeyConst.KEY_SELECT_GROUP)
                //只处理点击部门的返回，不处理点击公司
                if (dept is HBDepartment) {
                    mViewModel.parentDepartment.value = dept
                }
            }
            // Both staff lists are filled from the same KEY_STAFF extra; the request code alone
            // tells which list the picker served.
            REQUEST_SELECT_STAFF_FORBIDDEN -> mViewModel.staffNoPreClerkList.value =
                data?.getParcelableArrayListExtra(KeyConst.KEY_STAFF)
            REQUEST_SELECT_STAFF_VISIBLE -> mViewModel.staffAllowStaffList.value =
                data?.getParcelableArrayListExtra(KeyConst.KEY_STAFF)
        }
    }

    /**
     * 监听方法启动方法
     * */
    private fun registerObservers() {
        // If crumb holds no value, copy is skipped and crumb stays null before updateDepartment
        // runs.
        binding.tvSave.setOnClickListener {
            // The name row binds one way: the typed name becomes the crumb's name that the save sends.
            mViewModel.crumb.value = mViewModel.crumb.value?.copy(name = binding.container1.storeName.content.text.toString())
            mViewModel.updateDepartment()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Delete, update and load failures share one rule. Connection and business errors show the
        // server's message, or an empty toast when it has none. Any other throwable shows the
        // generic unknown_error text.
        mViewModel.deleteFailed.observe(this, Observer {
            when (it) {
                is ServerConnectError, is ServerBusinessError -> HBToast.shortToast(this, it.message ?: "")
                else -> HBToast.shortToast(this, R.string.unknown_error)
            }
        })
        mViewModel.updateFailed.observe(this, Observer {
            when (it) {
                is ServerConnectError, is ServerBusinessError -> HBToast.shortToast(this, it.message ?: "")
                else -> HBToast.shortToast(this, R.string.unknown_error)
            }
        })
        mViewModel.loadFailed.observe(this, Observer {
            when (it) {
                is ServerConnectError, is ServerBusinessError -> HBToast.shortToast(this, it.message ?: "")
                else -> HBToast.shortToast(this, R.string.unknown_error)
            }
        })
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                // Deletion needs an explicit confirm: only the positive button calls
                // deleteDepartment, and the negative one just closes the dialog.
                DepartmentSettingViewModel.UIEvent.ENSURE_DELETE -> {
                    with(AlertDialog.Builder(this)) {
                        setTitle("提示")
                        setMessage("确认删除部门")
                        setPositiveButton(R.string.ok_button, AlertDialog.OnClickListener { dialog ->
                            dialog.dismiss()
                            mViewModel.deleteDepartment()
                        })
                        setNegativeButton(R.string.cancel, AlertDialog.OnClickListener { dialog ->
                            dialog.dismiss()
                        })
                        build().show()
                    }
                }
                DepartmentSettingViewModel.UIEvent.BACK_CLICK -> finish()
                DepartmentSettingViewModel.UIEvent.SELECT_DEPARTMENT_LEADER -> {
                    // The staff picker receives the enterprise and the department; its selection
                    // returns under REQUEST_SELECT_STAFF and replaces managers.
                    startActivityForResult<DepartmentStaffSelectActivity>(
                        REQUEST_SELECT_STAFF,
                        KeyConst.KEY_ENTERPRISE to mViewModel.enterprise.value,
                        KeyConst.KEY_DEPARTMENT to mViewModel.department.value
                    )
                }
                // Unlike UPDATE_SUCCESS, a delete sets RESULT_OK and closes the screen at once.
                DepartmentSettingViewModel.UIEvent.DELETE_SUCCESS -> {
                    setResult(RESULT_OK)
                    finish()
                }
                // A missing enterprise throws IllegalStateException here instead of starting the
                // group picker; a chosen group returns under REQUEST_SELECT_DEPT.
                DepartmentSettingViewModel.UIEvent.SELECT_OF_GROUP -> GroupSingleSelectionAct.start(
                    ActivityNavigator(this@DepartmentSettingActivity),
                    CrumbRequest(mViewModel.enterprise.value ?: error("enterprise is null")),
                    REQUEST_SELECT_DEPT,
                    1
                )
                // Unlike a delete, a save keeps the screen open and only shows a toast.
                DepartmentSettingViewModel.UIEvent.UPDATE_SUCCESS -> {
                    // The tree reloads on RESULT_OK when this screen closes.
                    setResult(RESULT_OK)
                    HBToast.shortToast(
                        this@DepartmentSettingActivity,
                        R.string.save_success
                    )
                }
            }
        })
        // Form state changes published by the view model are rendered by the shared FormObserver
        // rather than in this activity.
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }

    companion object {
        /**
         * The crumb and enterprise travel in the bundle under KEY_BREAD_CRUMB and KEY_ENTERPRISE,
         * and the caller's requestCode is what its onActivityResult will see.
         */
        fun start(navigator: INavigator, crumb: BreadCrumb, enterprise: HBEnterprise, requestCode: Int) {
            navigator.startForResult(
                DepartmentSettingActivity::class.java,
                requestCode,
                createBundleFromPairs(
                    KeyConst.KEY_BREAD_CRUMB to crumb,
                    KeyConst.KEY_ENTERPRISE to enterprise
                )
            )
        }

        /**
         * Each picker gets its own code because onActivityResult decides which LiveData to fill by
         * request code alone; two equal codes would send one picker's result into the other's
         * list.
         */
        const val REQUEST_SELECT_STAFF = 1000
        const val REQUEST_SELECT_DEPT = 1001
        const val REQUEST_SELECT_STAFF_FORBIDDEN = 1002
        const val REQUEST_SELECT_STAFF_VISIBLE = 1003
        const val REQUEST_SELECT_DEPT_FORBIDDEN = 1004
        const val REQUEST_SELECT_DEPT_VISIBLE = 1005
    }
}
