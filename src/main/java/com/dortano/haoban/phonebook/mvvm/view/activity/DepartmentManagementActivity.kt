/*
 * Department management screen for one enterprise and breadcrumb position. start puts both into a
 * bundle for the view model to read. initData binds the view model and subscribes to its UI
 * events. FINISH closes the screen. DEPARTMENT_MANAGE opens DisplayWithManageArcAct with a
 * CrumbRequest built from the view model's current enterprise and crumb.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityDepartmentManagementBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentManagementViewModel
import com.dortano.haoban.phonebook.ui.act.DisplayWithManageArcAct

@Route(path = ManageCenterConst.DepartmentManagementConst.URL)
class DepartmentManagementActivity : BaseActivity<ActivityDepartmentManagementBinding, DepartmentManagementViewModel>(DepartmentManagementViewModel::class) {

  companion object {
    /**
     * The caller supplies the INavigator, so the same call works for whatever navigator
     * implementation it passes.
     */
    fun start(navigator: INavigator, enterprise: HBEnterprise, crumb: BreadCrumb) {
      navigator.start(createBundleFromPairs(
          KeyConst.KEY_ENTERPRISE to enterprise,
          KeyConst.KEY_BREAD_CRUMB to crumb), DepartmentManagementActivity::class.java)
    }
  }

  override fun initView(savedInstanceState: Bundle?): Int {
    return R.layout.activity_department_management
  }

  override fun initData(savedInstanceState: Bundle?) {
    binding.viewModel = mViewModel
    registerObservers()
  }

  private fun registerObservers() {
    mViewModel.uiEvent.observe(this, Observer {
      // A null event returns from the observer without acting.
      when (it ?: return@Observer) {
        DepartmentManagementViewModel.UIEvent.FINISH -> finish()
        DepartmentManagementViewModel.UIEvent.DEPARTMENT_MANAGE -> {
          // Both values must be loaded by this point; if either is null, a RuntimeException is
          // thrown instead of navigating.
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
}
