/*
 * Hosts the member change screen by binding its view model to the layout and closing itself when
 * the view model emits FINISH. Every other UI event is ignored.
 */
package com.dortano.haoban.function.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ActivityMemberChangeBinding
import com.dortano.haoban.function.mvvm.viewModel.MemberChangeViewModel

@Route(path = "/function/memberChange")
class MemberChangeActivity : BaseActivity<ActivityMemberChangeBinding, MemberChangeViewModel>(MemberChangeViewModel::class) {
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_member_change

    companion object {
        fun startMemberChange() {

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        registerObservers()
    }

    private fun registerObservers() {
        // The observer is tied to this activity's lifecycle, so LiveData delivers events only
        // while the activity is at least started.
        mViewModel.uiEvent.observe(this, Observer {
            when(it){
                MemberChangeViewModel.UIEvent.FINISH -> finish()
                else -> Unit
            }
        })
    }
}
