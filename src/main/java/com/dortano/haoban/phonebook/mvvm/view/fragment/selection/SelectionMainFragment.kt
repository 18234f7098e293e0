/*
 * Shows one list of groups from SelectionMainViewModel in a single recycler and sends a tap to go
 * a level lower to the activity-scoped GroupSelectionViewModel, the same instance
 * EnterpriseSelectionFragment uses. initView fetches that shared view model and stores the
 * binding. lazyInitData then wires the adapter, calls init on the fragment's own view model, sets
 * the click listener and starts observing the list.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.common.constant.phoneBook.GroupSelectionConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.databinding.FragmentSelectionMainBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.GroupSelectionAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.SelectionMainViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.getViewModel
import org.koin.core.scope.Scope

@Route(path = GroupSelectionConst.MainGroupSelection.URL)
class SelectionMainFragment: BaseFragment<FragmentSelectionMainBinding, SelectionMainViewModel>(SelectionMainViewModel::class) {

    /**
     * Public and nullable; set in initView, so it is null before the view is created.
     */
    var sharedViewModel: GroupSelectionViewModel? = null


    /**
     * Lazy: Koin resolves it on first use, which is in lazyInitData.
     */
    val adapter: GroupSelectionAdapter by inject()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // With the activity as owner, Koin returns the one GroupSelectionViewModel kept in the
        // activity's ViewModelStore.
        sharedViewModel = getKoin().getViewModel(ViewModelParameters(GroupSelectionViewModel::class, requireActivity(), null, null, parameters = null))

        val binding: FragmentSelectionMainBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_selection_main, container, false)
        // Must be set before lazyInitData, which reads binding.recyclerView.
        this.binding = binding
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mViewModel.init()

        adapter.setLowerLevelListenerListener(object : GroupSelectionAdapter.LowerLevelListener{
            override fun onLowerLevelClick(iGroup: IArchitecture<*>) {
                // The safe call skips the tap if initView has not yet set sharedViewModel.
                sharedViewModel?.goToNext(iGroup)
            }

            override fun onChecked(checked: Boolean, iGroup: IArchitecture<*>) {

            }
        })

        registerObservers()
    }

    private fun registerObservers() {
        // Observed with the fragment as lifecycle owner; each emitted list is handed to the
        // adapter's replaceData.
        mViewModel.groupList.observe(this, Observer { iGroups ->
            adapter.replaceData(iGroups)
        })
    }
}
