/*
 * Shows the department list for group selection in a RecyclerView and is reached through its
 * ARouter route. The adapter and a GroupSelectionViewModel come from Koin. lazyInitData attaches
 * the adapter, forwards drill-down clicks to that view model, calls mViewModel.init() and then
 * observes departmentListLiveData, and each emission replaces the adapter's data.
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
import com.dortano.haoban.phonebook.databinding.FragmentDepartmentSelectionBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.GroupSelectionAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.DepartmentSelectionViewModel
import org.koin.android.ext.android.inject

@Route(path = GroupSelectionConst.DepartmentGroupSelection.URL)
class DepartmentSelectionFragment : BaseFragment<FragmentDepartmentSelectionBinding, DepartmentSelectionViewModel>(DepartmentSelectionViewModel::class) {

    val adapter: GroupSelectionAdapter by inject()

    /**
     * Koin resolves this lazily on first access, so which instance the fragment shares with others
     * depends on the Koin module definition.
     */
    val sharedViewModel: GroupSelectionViewModel by inject()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_department_selection, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.setLowerLevelListenerListener(object : GroupSelectionAdapter.LowerLevelListener {

            override fun onLowerLevelClick(iGroup: IArchitecture<*>) {
                // Hands the clicked node to sharedViewModel.goToNext so that it drives the move
                // one level down.
                sharedViewModel.goToNext(iGroup)
            }

            override fun onChecked(checked: Boolean, iGroup: IArchitecture<*>) {

            }
        })
        // Calling init before the observer is attached still works, because LiveData delivers its
        // latest value to an observer once it becomes active.
        mViewModel.init()
        registerObservers()
    }

    private fun registerObservers() {
        // Each emitted list replaces the adapter's whole content rather than appending to it.
        mViewModel.departmentListLiveData.observe(this, Observer { list ->
            adapter.replaceData(list)
        })
    }
}
