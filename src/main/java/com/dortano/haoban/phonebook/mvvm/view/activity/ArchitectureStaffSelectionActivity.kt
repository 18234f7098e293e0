/*
 * Hosts staff selection over the organisation structure. It inflates
 * activity_architecture_staff_selection and binds its view model to the layout, but sets no
 * listeners or observers itself, so its behaviour comes only from the layout bindings and the view
 * model.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.os.Bundle

import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityArchitectureStaffSelectionBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureStaffSelectionViewModel

class ArchitectureStaffSelectionActivity :
    BaseActivity<ActivityArchitectureStaffSelectionBinding, ArchitectureStaffSelectionViewModel>(
        ArchitectureStaffSelectionViewModel::class
    ) {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_architecture_staff_selection
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
    }
}
