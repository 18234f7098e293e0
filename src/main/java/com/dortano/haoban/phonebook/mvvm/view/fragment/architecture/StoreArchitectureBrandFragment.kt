/*
 * Shows the groups and stores of the brand view as two vertical lists and turns a tap on either
 * into a navigation step on the main view model. initView inflates the layout and binds this
 * fragment's own view model. lazyInitData then gives each RecyclerView its injected adapter, a
 * LinearLayoutManager and a selection listener that wraps the chosen item with Architecture.wrap
 * before calling goToNext.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.databinding.FragmentStoreArchitectureBrandBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStoreAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.architecture.GroupArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureBrandViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 按品牌展示
 */
class StoreArchitectureBrandFragment :
    AbstractArchitectureFragment<FragmentStoreArchitectureBrandBinding, StoreArchitectureBrandViewModel>(
        StoreArchitectureBrandViewModel::class
    ) {

    /**
     * Both adapters are resolved through Koin's inject, which creates them lazily on first access.
     */
    val storeAdapter: HBStoreAdapter<HBStore> by inject()
    val groupArchitectureAdapter: GroupArchitectureAdapter by inject()

    /**
     * Scoped to the hosting activity, so sibling fragments in that activity get the same instance
     * and share its navigation.
     */
    private val mainViewModel: ArchitectureMainViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_store_architecture_brand,
            container,
            false
        )
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // Reads binding, so this must run after initView has assigned it.
        binding.groupRecycler.adapter = groupArchitectureAdapter
        binding.groupRecycler.layoutManager = LinearLayoutManager(context)
        groupArchitectureAdapter.setGroupSelectedListener {
            mainViewModel.goToNext(Architecture.wrap(it))
        }

        binding.storeRecycler.adapter = storeAdapter
        binding.storeRecycler.layoutManager = LinearLayoutManager(context)
        storeAdapter.setStoreSelectedListener {
            // Store items are wrapped through their realObject, while group items are passed to
            // wrap directly.
            mainViewModel.goToNext(Architecture.wrap(it.realObject))
        }
        registerLiveData()
    }

    protected fun registerLiveData() {

    }

    override fun onResume() {
        super.onResume()

    }
}
