/*
 * A routed brand-level screen that lists StoreRadioBrandViewModel.groupList in a StoreRadioAdapter
 * and hands lower-level taps to the shared StoreRadioViewModel. initView fetches the shared model
 * and inflates the binding. lazyInitData then wires up the recycler and listener, registers the
 * observer, and only then calls init, so the first emission finds an observer.
 * StoreRadioBrandEntity adapts HBBrand to IStoreRadio.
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
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.common.constant.phoneBook.StoreRadioConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentStoreRadioBrandBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.adapter.StoreRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioBrandViewModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

@Route(path = StoreRadioConst.StoreRadioBrand.URL)
class StoreRadioBrandFragment : AbstractStoreRadioFragment<FragmentStoreRadioBrandBinding, StoreRadioBrandViewModel>(
    StoreRadioBrandViewModel::class) {

    /**
     * Scoped to the hosting activity through getSharedViewModel rather than to this fragment; it
     * stays null until initView runs.
     */
    private var mainViewModel : StoreRadioViewModel? = null
    val adapter by inject<StoreRadioAdapter>()
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set here so it exists before lazyInitData's listener can fire; while it is null, the
        // safe call drops taps silently.
        mainViewModel = getSharedViewModel<StoreRadioViewModel>()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_radio_brand, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Row taps are ignored; only the lowerLevel control moves on, passing the tapped entry to
        // goToNext.
        adapter.setListener({}) {
            mainViewModel?.goToNext(it)
        }
        registerObservers()
        // Called after registerObservers so that data this triggers is not emitted before the
        // observer exists.
        mViewModel.init()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            // Reapplied on every transition to visible; if mImmersionBar is null, the whole chain
            // is skipped.
            mImmersionBar?.statusBarColor(R.color.c9_color)
                ?.statusBarDarkFont(true)
                ?.init()
        }
    }

    private fun registerObservers() {
        // Each emission replaces the entire list; with the fragment as lifecycle owner, updates
        // stop once it is destroyed.
        mViewModel.groupList.observe(this, Observer {
            adapter.replaceData(it)
        })
    }

    class StoreRadioBrandEntity (private val brand: HBBrand): AbstractStoreRadioFragment.IStoreRadio {

        override fun getId(): String {
            // A null brandId becomes an empty id, which gives the sign "16:".
            return brand.brandId ?: ""
        }

        override fun getTitle(): String {
            return brand.name ?: ""
        }

        override fun getType(): Int {
            // The same type for every brand entry; with brandId "b7", getSign returns "16:b7".
            return 16
        }
    }

}
