/*
 * Drives a single-choice picker of one department or store brand from the enterprise's top-level
 * organization, with one list for each. On lazy init it attaches each adapter to its recycler,
 * sets click listeners and observes the delegate's LiveData. Only then does it start the loads
 * allowed by the scope in the shared selection settings. Tapping a row's lower-level control
 * pushes that node onto the parent container's navigation. Tapping the row itself checks the item
 * in the grandparent's selection model and ends the picker.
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
import com.annimon.stream.Stream
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.constant.phoneBook.DepartmentRadioConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.databinding.FragmentDepartmentRadioEnterpriseBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioEnterpriseViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 部门单选组织视图
 */
@Route(path = DepartmentRadioConst.DepartmentRadioEnterprise.URL)
class RadioEnterpriseFragment : BaseFragment<FragmentDepartmentRadioEnterpriseBinding, RadioEnterpriseViewModel>(RadioEnterpriseViewModel::class) {

    /**
     * Holds the department rows; its data is replaced wholesale each time organizationDepartment
     * emits.
     */
    val departmentAdapter = DepartmentRadioAdapter<HBDepartment>()
    /**
     * Holds the store brand rows, fed by the brand LiveData after each brand is wrapped in a
     * GroupVO.
     */
    val brandAdapter = DepartmentRadioAdapter<HBBrand>()

    // shared with the parent fragment
    private val containerViewModel by sharedViewModel<StaffSelectionContainerViewModel>(from = { parentFragment as ViewModelStoreOwner })
    // shared with the grandparent fragment
    private val mainViewModel by sharedViewModel<StaffSelectionViewModel>(from = { parentFragment?.parentFragment as ViewModelStoreOwner })

    /**
     * Inflates through DataBindingUtil so the layout's viewModel variable can be bound before the
     * view is returned.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            DataBindingUtil.inflate<FragmentDepartmentRadioEnterpriseBinding>(inflater,
                    R.layout.fragment_department_radio_enterprise, container, false)
                    .also {
                        binding = it
                        // Gives the layout access to this fragment's RadioEnterpriseViewModel for
                        // its bindings.
                        binding.viewModel = mViewModel
                    }.root

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // Both lists are wired and observed before any load starts, so the adapters are ready to
        // take whatever the delegate emits.
        createBrand()
        createDepartment()
        registerObservers()

        // If the settings value or its scope is null, neither load runs and both lists stay empty.
        mainViewModel.settings.value?.scope?.let {
            // bit 1: departments, bit 2: store brands
            if (it.architectureScope and 1 > 0) mViewModel.enterpriseDelegate.loadDepartments()
            // Bits are tested independently: a scope of 3 loads both lists, while 2 loads only
            // brands.
            if (it.architectureScope and 2 > 0) mViewModel.enterpriseDelegate.loadStoreBrands()
        }
    }

    private fun createDepartment() {
        with(binding.organizationRecycler) {
            adapter = departmentAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        departmentAdapter.setDepartmentRadioListener(object : DepartmentRadioAdapter.DepartmentRadioListener<HBDepartment> {
            override fun onLowerLevelClick(data: GroupVO<HBDepartment>) {
                // Wraps the department as an Architecture node so the container can drill into its
                // lower level.
                containerViewModel.goToNext(Architecture.wrap(data.realObject))
            }

            override fun onClick(data: GroupVO<HBDepartment>) {
                // Marks this department as checked in the shared selection before radioFinish
                // closes the single-choice flow.
                mainViewModel.check(data.realObject, true)
                mainViewModel.radioFinish()
            }
        })

        // Observing with viewLifecycleOwner ties the subscription to this fragment's view.
        mViewModel.enterpriseDelegate.organizationDepartment.observe(viewLifecycleOwner, Observer {
            departmentAdapter.replaceData(it)
        })
    }

    private fun createBrand() {
        with(binding.storeRecycler) {
            adapter = brandAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        brandAdapter.setDepartmentRadioListener(object : DepartmentRadioAdapter.DepartmentRadioListener<HBBrand> {
            override fun onLowerLevelClick(data: GroupVO<HBBrand>) {
                // Brands drill down through the same container navigation as departments.
                containerViewModel.goToNext(Architecture.wrap(data.realObject))
            }

            override fun onClick(data: GroupVO<HBBrand>) {
                mainViewModel.check(data.realObject, true)
                mainViewModel.radioFinish()
            }
        })

        mViewModel.enterpriseDelegate.brand.observe(viewLifecycleOwner, Observer {
            // Maps every emitted brand to a GroupVO, because the adapter works with GroupVO rows.
            brandAdapter.replaceData(Stream.of<HBBrand>(it).map { brand -> GroupVO.from(brand) }.toList())
        })
    }

    private fun registerObservers() {

    }
}
