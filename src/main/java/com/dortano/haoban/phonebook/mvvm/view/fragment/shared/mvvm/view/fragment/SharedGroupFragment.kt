/*
 * Shows one shared contact group. The top list holds its sub-groups. The lower list shows either
 * stores or staff, and which one depends on an event from SharedGroupViewModel. Tapping a
 * sub-group or a store builds a SharedBreadCrumb and passes it to the activity-scoped
 * SharedMainViewModel, which moves to the next level. The lower list gets an adapter only after
 * that event arrives.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.view.fragment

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
import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.base.entitiy.shared.SharedGroup
import com.dortano.haoban.common.constant.phoneBook.SharedArchitectureConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.databinding.FragmentSharedOrganizationDepartmentBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStaffPagedAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStoreAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedGroupViewModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedMainViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Route(path = SharedArchitectureConst.GroupConst.URL)
class SharedGroupFragment :
    BaseFragment<FragmentSharedOrganizationDepartmentBinding, SharedGroupViewModel>(
        SharedGroupViewModel::class
    ) {

    /**
     * Adapters are injected lazily through Koin, so each is resolved on first access.
     */
    val departmentArchitectureAdapter by inject<DepartmentArchitectureAdapter<SharedGroup>>()

    /**
     * Declared nullable, so every use goes through a safe call and is skipped if no instance is
     * held.
     */
    val storeAdapter: HBStoreAdapter<SharedEntity>? by inject<HBStoreAdapter<SharedEntity>>()

    val staffPagedAdapter by inject<HBStaffPagedAdapter<SharedEntity>>()

    /**
     * Scoped to the host activity, so sibling fragments share this instance for navigation.
     */
    private val mainViewModel: SharedMainViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment host attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_shared_organization_department,
            container,
            false
        )
        // Exposes the view model to the layout's binding expressions.
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // Observers and listeners are registered before loadData starts, so the events and lists
        // it produces have someone listening.
        registerUIEvent()
        mViewModel.loadData()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)

        // The status bar is recoloured only when the fragment becomes visible. The safe calls skip
        // this if mImmersionBar is null.
        if (isVisible) mImmersionBar?.statusBarColor(R.color.c9_color)?.statusBarDarkFont(true)?.init()

    }

    private fun registerUIEvent() {
        mViewModel.uiEvent.observe(this, Observer {
            // A null event returns early, so only the three known events are handled.
            when (it ?: return@Observer) {
                SharedGroupViewModel.UIEvent.STORE_GROUP -> initGroupAdapter()
                SharedGroupViewModel.UIEvent.DEPARTMENT_GROUP -> initStaffAdapter()
                // FINISH is matched but does nothing in this fragment.
                SharedGroupViewModel.UIEvent.FINISH -> {
                }
            }

        })

        binding.groupRecycler.adapter = departmentArchitectureAdapter
        binding.groupRecycler.layoutManager = LinearLayoutManager(requireActivity())

        // Each new list replaces the sub-group list's contents entirely.
        mViewModel.organizationGroups.observe(this, Observer {
            departmentArchitectureAdapter.replaceData(it)
        })

        departmentArchitectureAdapter.setDepartmentSelectedListener {  department ->

            mainViewModel.goToNext(
                Architecture.createBySharedBreadCrumb(
                    SharedBreadCrumb().apply {
                        // crumb type of a shared group
                        type = 2
                        // The crumb's id and name come from the tapped sub-group's underlying
                        // SharedGroup.
                        id = department.realObject.sharedContactGroupId
                        name = department.realObject.name
                    }
                ))
        }
    }

    /**
     * Puts the lower list into store mode and connects it to the paged store data.
     */
    private fun initGroupAdapter() {
        binding.memberRecycler.adapter = storeAdapter
        binding.memberRecycler.layoutManager = LinearLayoutManager(activity)

        mViewModel.storePage.observe(this, Observer {
            storeAdapter?.submitList(it)
        })

        storeAdapter?.setStoreSelectedListener {  store ->
            mainViewModel.goToNext(
                Architecture.createBySharedBreadCrumb(
                    SharedBreadCrumb().apply {
                        // crumb type of a shared store
                        type = 3
                        // realObject may be null, so the id can be null. The name comes from the
                        // item's title, not from realObject.
                        id = store.realObject?.sharedContactEmployeeStoreId
                        name = store.title
                    }
                ))
        }
    }

    /**
     * Puts the lower list into staff mode with paged data. No selection listener is set here.
     */
    private fun initStaffAdapter() {
        binding.memberRecycler.adapter = staffPagedAdapter
        binding.memberRecycler.layoutManager = LinearLayoutManager(activity)

        mViewModel.staffPage.observe(this, Observer {
            staffPagedAdapter.submitList(it)
        })


    }
}
