/*
 * Shows the member selection layout and binds MemberSelectionViewModel to it; the activity adds
 * nothing else, so all screen behaviour comes from the layout bindings and the view model.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.os.Bundle
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityMemberSelectionBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.MemberSelectionViewModel

class MemberSelectionActivity : BaseActivity<ActivityMemberSelectionBinding, MemberSelectionViewModel>(
        MemberSelectionViewModel::class
) {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_member_selection
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Gives the layout its view model; without this the layout's bindings have no data source.
        binding.viewModel = mViewModel

    }
}
