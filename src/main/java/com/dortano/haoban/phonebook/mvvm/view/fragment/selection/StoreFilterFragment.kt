/*
 * Shows a store filter screen whose view model reports taps as UIEvent values, and turns each into
 * ARouter navigation: STORE_TYPE opens the store-type route and STORE_OF_GROUP opens the
 * store-group route. The fragment keeps no state of its own. initView binds the layout to the view
 * model, and lazyInitData only starts observing.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.common.constant.phoneBook.GroupSelectionConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentStoreFilterBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.StoreFilterViewModel

/**
 * Reachable through ARouter by the StoreFilter path.
 */
@Route(path = GroupSelectionConst.StoreFilter.URL)
class StoreFilterFragment: BaseFragment<FragmentStoreFilterBinding, StoreFilterViewModel>(StoreFilterViewModel::class) {


    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentStoreFilterBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_filter, container, false)
        this.binding = binding
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        registerObservers()
    }

    private fun registerObservers() {
        // Observed with the fragment as owner, so events are acted on only while it is started;
        // the when is a statement, so any UIEvent value not listed is ignored.
        mViewModel.uiEventLiveData.observe(this, Observer {
            when (it) {
                StoreFilterViewModel.UIEvent.STORE_TYPE ->
                    ARouter.getInstance()
                        .build(GroupSelectionConst.StoreType.URL)
                        .navigation()
                StoreFilterViewModel.UIEvent.STORE_OF_GROUP ->
                    ARouter.getInstance()
                        .build(GroupSelectionConst.StoreGroup.URL)
                        .navigation()
            }
        })
    }
}
