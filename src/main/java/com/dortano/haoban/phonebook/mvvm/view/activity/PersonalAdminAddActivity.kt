/*
 * Shows the personal admin add layout and binds PersonalAdminAddViewModel to it; the activity adds
 * nothing else, so every action comes from the layout bindings and the view model.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.os.Bundle
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityPersonalAdminAddBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.PersonalAdminAddViewModel

class PersonalAdminAddActivity : BaseActivity<ActivityPersonalAdminAddBinding, PersonalAdminAddViewModel>(
        PersonalAdminAddViewModel::class
) {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_personal_admin_add
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Gives the layout its view model; without this the layout's bindings have no data source.
        binding.viewModel = mViewModel

    }
}
