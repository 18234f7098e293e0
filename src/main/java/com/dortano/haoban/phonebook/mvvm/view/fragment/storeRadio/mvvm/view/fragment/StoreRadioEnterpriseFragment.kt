/*
 * Shows enterprises in a RecyclerView and forwards a tapped item to a view model shared with the
 * host activity. initView inflates the data-binding layout and fetches that shared view model.
 * lazyInitData then attaches the adapter and its click listener, observes the fragment's own
 * dataList, and calls init on its view model. Each list emitted by dataList replaces the adapter's
 * contents.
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
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.phoneBook.StoreRadioConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentStoreRadioEnterpriseBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.adapter.StoreRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioEnterpriseViewModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

@Route(path = StoreRadioConst.StoreRadioEnterprise.URL)
class StoreRadioEnterpriseFragment :
    AbstractStoreRadioFragment<FragmentStoreRadioEnterpriseBinding, StoreRadioEnterpriseViewModel>(
        StoreRadioEnterpriseViewModel::class
    ) {

    /**
     * Resolved by Koin on first access.
     */
    val adapter: StoreRadioAdapter by inject()

    private var mainViewModel: StoreRadioViewModel? = null

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Koin's shared view model belongs to the host activity, so the next step is handled
        // there.
        mainViewModel = this@StoreRadioEnterpriseFragment.getSharedViewModel<StoreRadioViewModel>()
        val binding =
            DataBindingUtil.inflate<FragmentStoreRadioEnterpriseBinding>(
                inflater,
                R.layout.fragment_store_radio_enterprise,
                container,
                false
            )

        // lazyInitData reads the RecyclerView back through this field.
        this.binding = binding

        binding.viewModel = mViewModel

        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        val recyclerView = binding.recyclerView

        recyclerView.adapter = adapter

        recyclerView.layoutManager = LinearLayoutManager(activity)

        // The first callback is a no-op. The second passes the clicked item to goToNext, and does
        // nothing while mainViewModel is null.
        adapter.setListener({}, {
            mainViewModel?.goToNext(it)
        })

        registerObservers()

        mViewModel.init()
    }

    private fun registerObservers() {
        mViewModel.dataList.observe(this, Observer {
            adapter.replaceData(it)
        })
    }

    /**
     * Wraps an HBEnterprise as an IStoreRadio row. A null id or name becomes an empty string, and
     * the type is always 32.
     */
    class StoreRadioEnterpriseEntity(private val enterprise: HBEnterprise) :
        AbstractStoreRadioFragment.IStoreRadio {
        override fun getId(): String = enterprise.enterpriseId ?: ""

        override fun getTitle(): String = enterprise.enterpriseName?:""

        override fun getType(): Int = 32

    }
}
