/*
 * Shows a list of groups and a list of stores for one level of an architecture tree, and forwards
 * any selection to a view model shared with the hosting activity. initView inflates the binding,
 * and lazyInitData then wires both lists, their selection listeners and the LiveData observers, so
 * that order is required. The fragment's own view model feeds the adapters and page status, and
 * selections go to the shared view model's goToNext, wrapped as an Architecture.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.phoneBook.ArchitectureConst
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createSwipeRefreshHandler
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStoreAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.architecture.GroupArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureGroupViewModel
import com.dortano.haoban.phonebook.databinding.FragmentStoreArchitectureGroupBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Registers this fragment under the route path so ARouter can open it.
 */
@Route(path = ArchitectureConst.StoreArchitectureGroupConst.URL)
class StoreArchitectureGroupFragment : AbstractArchitectureFragment<FragmentStoreArchitectureGroupBinding, StoreArchitectureGroupViewModel>(
    StoreArchitectureGroupViewModel::class
) {

    val storeAdapter by inject<HBStoreAdapter<HBStore>>()

    val groupArchitectureAdapter by inject<GroupArchitectureAdapter>()
    /**
     * sharedViewModel gives an activity-scoped instance, so navigation state is shared with
     * sibling fragments of the same activity.
     */
    private val mainViewModel by sharedViewModel<ArchitectureMainViewModel>()

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, and lazyInitData and every observer read it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_store_architecture_group, container, false
        )
        binding.viewModel = mViewModel
        binding.mainViewModel = mainViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.groupRecycler.apply {
            adapter = groupArchitectureAdapter
            layoutManager = LinearLayoutManager(this@StoreArchitectureGroupFragment.context)
        }
        // A picked group is wrapped and handed to the main view model to move one level down.
        groupArchitectureAdapter.setGroupSelectedListener { mainViewModel.goToNext(Architecture.wrap(it)) }

        binding.storeRecycler.apply {
            adapter = storeAdapter
            layoutManager = LinearLayoutManager(this@StoreArchitectureGroupFragment.context)
        }
        // The wrapped value is the item's realObject, not the adapter item itself.
        storeAdapter.setStoreSelectedListener { mainViewModel.goToNext(Architecture.wrap(it.realObject)) }

        registerLiveData()
    }

    private fun registerLiveData() {
        // These observers are tied to the fragment's lifecycle, while the swipe-refresh handler
        // below uses viewLifecycleOwner.
        mViewModel.groupListLiveData.observe(this, Observer { groups ->
            groupArchitectureAdapter.replaceData(groups)
        })
        mViewModel.storePage.observe(this, Observer {
            storeAdapter.submitList(it)
        })
        mViewModel.enableManage.observe(this, Observer { enableManage ->
            if (enableManage) {
                // Only a true value clears the sub-buttons; false leaves them in place.
                binding.subButtonLayout.removeAllViews()
            }
        })
        // Binds the page status LiveData to the swipe-refresh layout.
        viewLifecycleOwner.createSwipeRefreshHandler(binding.swipeRefreshLayout).observe(mViewModel.pageStatusLiveData)
    }

    override fun onResume() {
        super.onResume()
    }
}
