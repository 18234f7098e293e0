/*
 * Shows the first level of the store picker, a list of enterprises loaded by this fragment's view
 * model. The list is filled by observing enterpriseList, and a click forwards the item unchanged
 * to the shared view model's goToNext. Each time the fragment becomes visible it restyles the
 * status bar with a light colour and dark icons.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.common.constant.phoneBook.StoreRadioConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentStoreRadioMainBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.adapter.StoreRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioMainViewModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

@Route(path = StoreRadioConst.StoreRadioMainConst.URL)
class StoreRadioMainFragment : AbstractStoreRadioFragment<FragmentStoreRadioMainBinding, StoreRadioMainViewModel>(StoreRadioMainViewModel::class) {

    private var mainViewModel: StoreRadioViewModel? = null
    val enterpriseAdapter: StoreRadioAdapter by inject()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity's view model, resolved through Koin; item clicks below are forwarded to it.
        mainViewModel = getSharedViewModel()
        val binding: FragmentStoreRadioMainBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_store_radio_main, container, false)
        this.binding = binding
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        with (binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@StoreRadioMainFragment.context)
            adapter = enterpriseAdapter
        }
        // Only the second callback acts; the item is passed on as is, without the wrapping that
        // the group fragment applies.
        enterpriseAdapter.setListener({

        }, {
            mainViewModel?.goToNext(it)
        })

        // Loading starts before the observer is attached, but LiveData hands its latest value to a
        // newly active observer, so a result posted during init still reaches the adapter.
        mViewModel.init()
        registerUIEvent()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            // Applied on every show, so the status bar colour is restored after another screen has
            // changed it; if mImmersionBar is null, the chain does nothing.
            mImmersionBar?.statusBarColor(R.color.c9_color)
                ?.statusBarDarkFont(true)
                ?.init()
        }
    }

    private fun registerUIEvent() {
        mViewModel.enterpriseList.observe(this, Observer {
            enterpriseAdapter.replaceData(it)
        })
    }
}
