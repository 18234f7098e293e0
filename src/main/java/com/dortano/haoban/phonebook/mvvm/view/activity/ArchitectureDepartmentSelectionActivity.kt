/*
 * Registered under a route path, the screen binds its view model and then, inside initData, sets
 * RESULT_OK with fixed department id and name extras and finishes at once. The caller's
 * onActivityResult therefore receives those values without the user choosing anything.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityArchitectureDepartmentSelectionBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureDepartmentSelectionViewModel

@Route(path = "/phoneBook/department/selection")
class ArchitectureDepartmentSelectionActivity :
    BaseActivity<ActivityArchitectureDepartmentSelectionBinding, ArchitectureDepartmentSelectionViewModel>(
        ArchitectureDepartmentSelectionViewModel::class
    ) {


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_architecture_department_selection
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        // A caller must read the DEPARTMENT_RESULT_ID and DEPARTMENT_RESULT_NAME keys to get the
        // result.
        val intent = Intent()
        intent.putExtra("DEPARTMENT_RESULT_ID", "1231")
        intent.putExtra("DEPARTMENT_RESULT_NAME", "asdds")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


}
