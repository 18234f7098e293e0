/*
 * Shows a department list and a store list in two RecyclerViews, both fed from this fragment's
 * view model. initView inflates and binds the layout, and it also fetches the
 * ArchitectureMainViewModel that is shared with the activity. lazyInitData then attaches adapters
 * and observes listDepartmentLiveData and listBrandLiveData, and each emission replaces that
 * adapter's rows. Tapping a department wraps it as an Architecture and passes it to the shared
 * model's goToNext, so the activity-level model decides what comes next.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.common.widget.itemDecoration.HBItemDecoration
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.databinding.FragmentDepartmentArchitectureBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.architecture.StoreArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentArchitectureViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.getViewModel
import org.koin.core.scope.Scope

/**
 * desc   : 部门架构界面视图类
 */

class DepartmentArchitectureFragment : BaseFragment<FragmentDepartmentArchitectureBinding, DepartmentArchitectureViewModel>(DepartmentArchitectureViewModel::class) {

    /**
     * Each comes new from Koin's factories on first use in lazyInitData.
     */
    val departmentArchitectureAdapter: DepartmentArchitectureAdapter<HBDepartment> by inject()
    val storeArchitectureAdapter: StoreArchitectureAdapter by inject()

    private var sharedModel: ArchitectureMainViewModel? = null

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Resolved through Koin with the activity as the owner, so it is the screen's own model. It
        // stays null until initView runs, so earlier department clicks do nothing.
        sharedModel = getKoin().getViewModel(
            ViewModelParameters(ArchitectureMainViewModel::class, requireActivity(), null, null, parameters = null)
        )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_department_architecture, container, false)
        // This gives the layout's binding expressions access to this fragment's view model.
        binding.viewModel = mViewModel

        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // Each init method touches only its own RecyclerView, adapter and LiveData, so the two
        // setups do not depend on each other.
        initDepartmentArchitecture()
        initStoreArchitecture()
    }

    private fun initStoreArchitecture() {

        binding.storeRecyclerView.adapter = storeArchitectureAdapter
        binding.storeRecyclerView.addItemDecoration(HBItemDecoration())
        binding.storeRecyclerView.layoutManager = LinearLayoutManager(activity)

        // Each emission replaces the whole adapter content rather than merging into it. The
        // observation is tied to this fragment's lifecycle.
        mViewModel.listBrandLiveData.observe(this, Observer { storeArchitectureAdapter.replaceData(it) })
    }

    private fun initDepartmentArchitecture() {

        // The listener is set before the adapter is attached, so rows can be tapped from their
        // first display. The tapped item's realObject is wrapped for the shared model.
        departmentArchitectureAdapter.setDepartmentSelectedListener { sharedModel?.goToNext(Architecture.wrap(it.realObject)) }
        binding.departmentRecyclerView.adapter = departmentArchitectureAdapter
        binding.departmentRecyclerView.addItemDecoration(HBItemDecoration())
        binding.departmentRecyclerView.layoutManager = LinearLayoutManager(activity)

        mViewModel.listDepartmentLiveData.observe(this, Observer { departmentArchitectureAdapter.replaceData(it) })
    }

}
