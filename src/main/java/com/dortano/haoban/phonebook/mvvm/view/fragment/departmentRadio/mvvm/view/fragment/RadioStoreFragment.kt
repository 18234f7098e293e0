/*
 * Shows the store radio screen, which is reached through its ARouter route, and binds the
 * fragment_radio_store layout to a RadioStoreViewModel. initView inflates the layout and hands the
 * view model to the binding. lazyInitData then subscribes to the view model's one-shot UI events.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.common.constant.phoneBook.StaffSelectionConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentRadioStoreBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioStoreViewModel

@Route(path = StaffSelectionConst.RadioStoreConst.URL)
class RadioStoreFragment : BaseFragment<FragmentRadioStoreBinding, RadioStoreViewModel>(RadioStoreViewModel::class) {

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment returns this root and the framework adds it
        // to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radio_store, container, false)
        // The view model is set before the root is returned so that layout expressions can reach
        // mViewModel.
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        registerUIEvent()
    }

    /**
     * 监听UI事件
     */
    private fun registerUIEvent() {
        mViewModel.uiEvent.observe(this, Observer {
            // A null event returns from the observer lambda before the when is evaluated.
            when (it ?: return@Observer) {

            }
        })
    }
}
