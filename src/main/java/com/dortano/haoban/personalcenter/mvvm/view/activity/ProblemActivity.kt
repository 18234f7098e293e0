/*
 * Shows the FAQ list screen and opens a detail screen for a tapped entry. initData binds the view
 * model to the layout and sets up the RecyclerView. registerLiveData forwards each page emitted by
 * faqPage to the adapter, and closes the screen when uiEvent emits FINISH.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityProblemBinding
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ProblemPageAdapter
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemViewModel.UIEvent

/**
 * 常见问题列表Activity
 */
@Route(path = "/faq/main")
class ProblemActivity : BaseActivity<ActivityProblemBinding, ProblemViewModel>(ProblemViewModel::class) {

    /**
     * One adapter instance is both attached to the RecyclerView and fed by faqPage, so each list
     * reaches the visible rows.
     */
    val problemAdapter = ProblemPageAdapter()

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_problem


    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = problemAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The tapped item may be null, so its faqId is read with a safe call and can reach the
        // detail screen as a null id.
        problemAdapter.setProblemListener { problem ->
            ProblemDetailActivity.start(this, problem?.faqId)
        }


    }

    override fun registerLiveData() {
        mViewModel.uiEvent.observe(this, Observer { event ->
            when (event) {
                UIEvent.FINISH -> finish()
            }
        })

        // Every page emitted by faqPage is passed whole to submitList.
        mViewModel.faqPage.observe(this, Observer { page ->
            problemAdapter.submitList(page)
        })


    }

}
