/*
 * Shows two lists for picking enterprise groups, one of departments and one of stores, each fed by
 * its own LiveData on the fragment's view model and drawn by its own GroupSelectionAdapter.
 * initView must run before lazyInitData, because it fetches the activity-scoped
 * GroupSelectionViewModel and stores the binding that lazyInitData then wires to the adapters. A
 * tap to go one level lower in either list is passed to that shared view model, not handled here.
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
import com.dortano.haoban.phonebook.annotation.Qualifier1
import com.dortano.haoban.phonebook.annotation.Qualifier2
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.databinding.FragmentEnterpriseSelectionBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.GroupSelectionAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.EnterpriseSelectionViewModel

import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.getViewModel
import org.koin.core.scope.Scope

/**
 * Registered with ARouter under this path so other screens can build and open this fragment by
 * URL.
 */
@Route(path = GroupSelectionConst.EnterpriseGroupSelection.URL)
class EnterpriseSelectionFragment : BaseFragment<FragmentEnterpriseSelectionBinding, EnterpriseSelectionViewModel>(EnterpriseSelectionViewModel::class) {

    /**
     * Owned by the activity, not this fragment, so any fragment in the same activity that asks
     * Koin for GroupSelectionViewModel this way gets this same instance; null until initView runs.
     */
    private var mainViewModel: GroupSelectionViewModel? = null

    /**
     * Both adapters have the same type; the factory gives each injection its own, one for the
     * department list and one for the store list.
     */
    @Qualifier1
    val organizationAdapter: GroupSelectionAdapter by inject()

    /**
     * Resolved on first use in lazyInitData.
     */
    @Qualifier2
    val storeAdapter: GroupSelectionAdapter by inject()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing the activity as owner keeps the view model in the activity's ViewModelStore, so
        // it outlives this fragment and is shared with sibling fragments.
        mainViewModel = getKoin().getViewModel(ViewModelParameters(GroupSelectionViewModel::class, requireActivity(), null, null, parameters = null))
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val binding: FragmentEnterpriseSelectionBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_enterprise_selection, container, false)
        // Stored on the base class so lazyInitData can later reach the recyclers through binding.
        this.binding = binding
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {

        // First access to each adapter property resolves it from Koin, because by inject() is
        // lazy.
        binding.departmentRecycler.adapter = organizationAdapter
        binding.departmentRecycler.layoutManager = LinearLayoutManager(activity)
        binding.storeRecycler.adapter = storeAdapter
        binding.storeRecycler.layoutManager = LinearLayoutManager(activity)

        // Both lists forward a drill-down tap to the same shared view model; the safe call does
        // nothing if initView has not set it.
        organizationAdapter.setLowerLevelListenerListener(object : GroupSelectionAdapter.LowerLevelListener {
            override fun onLowerLevelClick(iGroup: IArchitecture<*>) {
                mainViewModel?.goToNext(iGroup)
            }

            override fun onChecked(checked: Boolean, iGroup: IArchitecture<*>) {
            }

        })

        storeAdapter.setLowerLevelListenerListener(object : GroupSelectionAdapter.LowerLevelListener {
            override fun onLowerLevelClick(iGroup: IArchitecture<*>) {
                mainViewModel?.goToNext(iGroup)
            }

            override fun onChecked(checked: Boolean, iGroup: IArchitecture<*>) {
            }

        })

        // init runs before the observers attach, but LiveData still hands its latest value to an
        // observer once it becomes active, so neither list misses data set during init.
        mViewModel.init()
        registerObservers()
    }

    private fun registerObservers() {
        // The fragment is the lifecycle owner, so updates arrive only while it is started and the
        // observers are removed when it is destroyed; each emitted list goes whole to replaceData.
        mViewModel.departmentList.observe(this, Observer { list ->
            organizationAdapter.replaceData(list)
        })

        mViewModel.groupList.observe(this, Observer { list ->
            storeAdapter.replaceData(list)
        })
    }
}
