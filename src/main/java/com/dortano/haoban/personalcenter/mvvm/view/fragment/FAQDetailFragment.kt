/*
 * Shows an FAQ detail page reached through the "/faq/detail" route. initView inflates the layout
 * and hands the ViewModel to the binding, so the layout reads its data directly. Each time the
 * fragment becomes visible, it sets the status bar color and dark font. Lazy init registers an
 * observer on the ViewModel's uiEvent.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.FragmentFaqDetailBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.FAQDetailViewModel

@Route(path = "/faq/detail")
class FAQDetailFragment :
        BaseFragment<FragmentFaqDetailBinding, FAQDetailViewModel>(FAQDetailViewModel::class) {

    override fun initView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_detail, container, false)

        binding.viewModel = mViewModel

        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // Observer registration waits for lazy init instead of running during view creation.
        registerUIEvent()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            // The safe-call chain does nothing when mImmersionBar is null. Otherwise the colour
            // and dark font are reapplied on every change to visible.
            mImmersionBar?.statusBarColor(R.color.c9_color)?.statusBarDarkFont(true)?.init()
        }
    }
    private fun registerUIEvent() {
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                else -> return@Observer
            }
        })
    }
}
