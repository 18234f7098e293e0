/*
 * A store-selection screen that inflates its layout and hands StoreSelectionViewModel to the
 * binding. It sets up no lists or observers of its own.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentStoreSelectionBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreSelectionViewModel

/**
 * desc   :  门店选择界面视图类
 */

class StoreSelectionFragment : BaseFragment<FragmentStoreSelectionBinding, StoreSelectionViewModel>(StoreSelectionViewModel::class) {

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_selection, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }

    /**
     * This method is empty, so nothing is loaded here. Whatever the layout shows comes from its
     * bindings to mViewModel.
     */
    override fun lazyInitData(savedInstanceState: Bundle?) {

    }
}
