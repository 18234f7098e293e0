/*
 * Shows departments as a single-choice list, filled from this fragment's own view model through
 * the injected adapter. Taps go to view models owned by ancestor fragments: a lower-level tap asks
 * the parent's container model to open the next level, while a plain tap checks the department in
 * the grandparent's model and ends the selection. The fragment must sit two fragments deep, since
 * both shared models come from parentFragment casts.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.constant.phoneBook.DepartmentRadioConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.databinding.FragmentDepartmentRadioDepartmentBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioDepartmentViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Registered with ARouter under this path, so it can be opened by route.
 */
@Route(path = DepartmentRadioConst.DepartmentRadioDepartment.URL)
class DepartmentRadioDepartmentFragment :
    BaseFragment<FragmentDepartmentRadioDepartmentBinding, DepartmentRadioDepartmentViewModel>(
        DepartmentRadioDepartmentViewModel::class
    ) {

    /**
     * Supplied by Koin; this fragment only sets its listener and replaces its data.
     */
    val adapter: DepartmentRadioAdapter<HBDepartment> by inject()

    // shared with the parent fragment
    private val containerViewModel: StaffSelectionContainerViewModel by sharedViewModel(
        from = { parentFragment as ViewModelStoreOwner }
    )

    // shared with the grandparent fragment
    private val mainViewModel: StaffSelectionViewModel by sharedViewModel(
        from = { parentFragment?.parentFragment as ViewModelStoreOwner }
    )

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with data binding and handed the view model, so the layout's bindings can read
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_department_radio_department, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }

    /**
     * Runs on the first lazy load; the listener and observer are attached before loadDepartment
     * starts, so the loaded list reaches a ready adapter.
     */
    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.setDepartmentRadioListener(object : DepartmentRadioAdapter.DepartmentRadioListener<HBDepartment> {
            override fun onLowerLevelClick(data: GroupVO<HBDepartment>) {
                // Wraps the tapped department as an Architecture so the container can move into
                // its sub-level.
                containerViewModel.goToNext(Architecture.wrap(data.realObject))
            }

            override fun onClick(data: GroupVO<HBDepartment>) {
                // Checks the department first, then radioFinish ends the single choice.
                mainViewModel.check(data.realObject, true)
                mainViewModel.radioFinish()
            }

        })
        registerObserver()
        mViewModel.loadDepartment()
    }

    private fun registerObserver() {
        // Tied to this fragment's lifecycle; each emitted list replaces the adapter's whole
        // contents.
        mViewModel.departmentList.observe(this, Observer {
            adapter.replaceData(it)
        })
    }
}
