/*
 * Shows enterprises as a single-select list inside a nested staff-selection screen. Lazy setup
 * wires the adapter's row callbacks, calls the page view model's init, then mirrors its
 * enterpriseList into the adapter. Opening a row's lower level hands the enterprise to the parent
 * fragment's container view model, while a plain row click selects it in the grandparent's view
 * model and ends the selection. Both shared view models come from the parent chain, so this
 * fragment must sit under two levels of fragments.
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
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.constant.phoneBook.DepartmentRadioConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.databinding.FragmentDepartmentRadioMainBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioMainViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 架构单选主页面
 *
 * @Path /phoneBook/departmentRadio/main
 */
@Route(path = DepartmentRadioConst.DepartmentRadioMain.URL)
class RadioMainFragment : BaseFragment<FragmentDepartmentRadioMainBinding, RadioMainViewModel>(RadioMainViewModel::class) {

    /**
     * Resolved lazily from Koin on first access.
     */
    val adapter: DepartmentRadioAdapter<HBEnterprise> by inject()

    /**
     * 框架scope内的VM
     */
    private val containerViewModel by sharedViewModel<StaffSelectionContainerViewModel>(from = { parentFragment as ViewModelStoreOwner })

    /**
     * 全局scope内的VM
     */
    private val mainViewModel by sharedViewModel<StaffSelectionViewModel>(from = { parentFragment?.parentFragment as ViewModelStoreOwner })

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the fragment host, which adds the returned
        // root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_department_radio_main,
            container,
            false
        )
        // Layout binding expressions read from the page view model through this variable.
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.setDepartmentRadioListener(object : DepartmentRadioAdapter.DepartmentRadioListener<HBEnterprise> {
            // Wraps the enterprise as an Architecture node so the container can open the next
            // level.
            override fun onLowerLevelClick(data: GroupVO<HBEnterprise>) {
                containerViewModel.goToNext(Architecture.wrap(data.realObject))
            }

            override fun onClick(data: GroupVO<HBEnterprise>) {
                // The enterprise is marked as checked before radioFinish runs, so finishing sees
                // the selection.
                mainViewModel.check(data.realObject, true)
                mainViewModel.radioFinish()
            }
        })
        mViewModel.init()
        registerObservers()
    }

    private fun registerObservers() {
        // Each emitted list replaces the adapter's whole data set.
        mViewModel.enterpriseList.observe(this, Observer { list ->
            adapter.replaceData(list)
        })
    }


}
