/*
 * Lets the user pick one department by walking an enterprise's structure level by level. initData
 * starts the first load in DepartmentRadioViewModel. registerLiveData hands the view model's
 * architectureWrapper to an ArchitectureObserver, which drives the title, the breadcrumb and the
 * fragment on screen, building each fragment through createFragment. Back presses reach the
 * observer before the default handling. A chosen department comes back through departmentResult
 * and is returned to the caller as an activity result.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.DepartmentRadioConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.ArchitectureObserver
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.architecture.entity.DepartmentArchitecture
import com.dortano.haoban.phonebook.architecture.entity.EnterpriseArchitecture
import com.dortano.haoban.phonebook.architecture.entity.MainArchitecture
import com.dortano.haoban.phonebook.databinding.ActivityDepartmentRadioBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioViewModel

/**
 *<pre>
 * @description: 部门单选 Activity
 *</pre>
 */
@Route(path = DepartmentRadioConst.DepartmentRadio.URL)
class DepartmentRadioActivity :
    BaseActivity<ActivityDepartmentRadioBinding, DepartmentRadioViewModel>(DepartmentRadioViewModel::class) {

    /**
     * Assigned in initView; registerLiveData and onBackPressed both read it, and reading this
     * lateinit before that assignment throws.
     */
    lateinit var architectureObserver: ArchitectureObserver

    override fun initView(savedInstanceState: Bundle?): Int {
        architectureObserver = ArchitectureObserver()
        return R.layout.activity_department_radio
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
//        架构加载
        mViewModel.loadFirst()
    }

    override fun registerLiveData() {
        registerResult()
        architectureObserver
            .withTitleStrategy(binding.actionBar.mainTitle)
            .withBreadCrumbStrategy(binding.breadCrumb)
            .withFragmentStrategy(supportFragmentManager) { architectures ->
                createFragment(architectures)
            }
            .bindArchitecture(this, mViewModel.architectureWrapper)
    }

    /**
     * UI 事件处理
     */
    private fun registerResult() {
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                // FINISH is the only event handled, and it closes without setting a result, so the
                // caller sees RESULT_CANCELED.
                DepartmentRadioViewModel.UIEvent.FINISH -> finish()
            }
        })
        // A selected department ends the screen: it is put under KEY_SELECTED_DEPARTMENT with
        // RESULT_OK for the caller's onActivityResult.
        mViewModel.departmentResult.observe(this, Observer {
            val data = Intent()
            data.putExtra(KeyConst.KEY_SELECTED_DEPARTMENT, it)
            setResult(Activity.RESULT_OK, data)
            finish()
        })
    }

    /**
     * 通过 ARouter 创建一个 Fragment
     */
    private fun createFragment(architecture: IArchitecture<*>): Fragment {
        // Each architecture level maps to its own routed fragment, and every one receives the
        // current enterprise value; only the department level also passes the departmentId of its
        // node.
        val fragment: Fragment? = when (architecture) {
            is MainArchitecture -> {
                ARouter.getInstance().build(DepartmentRadioConst.DepartmentRadioMain.URL)
                    .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                    .navigation() as Fragment
            }
            is EnterpriseArchitecture -> {
                ARouter.getInstance().build(DepartmentRadioConst.DepartmentRadioEnterprise.URL)
                    .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                    .navigation() as Fragment
            }
            is DepartmentArchitecture -> {
                ARouter.getInstance().build(DepartmentRadioConst.DepartmentRadioDepartment.URL)
                    .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                    .withSerializable(KeyConst.KEY_DEPARTMENT_ID, architecture.realObject().departmentId)
                    .navigation() as Fragment
            }
            else -> null
        }
        // Only the else branch yields null here, so any IArchitecture type other than the three
        // above ends in IllegalArgumentException.
        if (fragment == null) {
            throw IllegalArgumentException("No expect fragment found with crumbRequest")
        }
        return fragment
    }

    /**
     * 设置后退事件
     */
    override fun onBackPressed() {
        // The observer gets the first chance to handle back; only when backPress returns false
        // does the default handling run, which finishes the activity.
        if (!architectureObserver.backPress()) {
            super.onBackPressed()
        }
    }
}
