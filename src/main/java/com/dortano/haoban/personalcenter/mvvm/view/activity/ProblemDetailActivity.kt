/*
 * Shows a single FAQ entry, opened through start with the entry id stored in an Intent extra under
 * KeyConst.KEY_PROBLEM_ID. initData binds the view model to the layout, observes uiEvent so that
 * FINISH closes the screen, and adjusts the status bar. Only then does it call mViewModel.init().
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.immerseStatusBar
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityProblemDetailBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel.UIEvent

/**
 * 问题详情页
 */
class ProblemDetailActivity : BaseActivity<ActivityProblemDetailBinding, ProblemDetailViewModel>(ProblemDetailViewModel::class) {

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_problem_detail

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        // The observer is registered before init() runs, so a FINISH event that init() raises has
        // an observer attached.
        registerObservers()

        immerseStatusBar().requestStatusBarMode()

        mViewModel.init()
    }

    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer { event ->
            when(event) {
                UIEvent.FINISH-> finish()
            }
        })
    }

    companion object {
        /**
         * problemId may be null; the extra is still put, with a null value.
         */
        fun start(context: Context, problemId: String?) {
            context.startActivity(Intent(context, ProblemDetailActivity::class.java)
                    .putExtra(KeyConst.KEY_PROBLEM_ID, problemId))
        }
    }

}
