/*
 * Lets a user search for and pick departments, groups, staff or stores within a staff selection
 * flow, and writes each pick into a view model shared with the host activity. When data loading
 * starts, initRecyclerView reads the target and mode from the shared settings. It then puts one
 * adapter on the single RecyclerView and observes the matching result list from the search
 * delegate of this fragment's own view model. A call to search only reaches that view model:
 * results appear only through those observers, and taps flow back through sharedViewModel.check
 * with the underlying entity.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.annimon.stream.Stream
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentSelectionSearchBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection.StaffListAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection.StaffSelectionDepartmentAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.SelectionSearchViewModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.SelectionMode
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SelectionSearchFragment : BaseFragment<FragmentSelectionSearchBinding, SelectionSearchViewModel>(
    SelectionSearchViewModel::class
) {

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so checks made here land in the
     * same selection state that the rest of the selection flow reads.
     */
    private val sharedViewModel: StaffSelectionViewModel by sharedViewModel()

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selection_search, container, false)
        // Gives the layout's binding expressions access to this fragment's view model.
        binding.viewModel = mViewModel

        return binding.root
    }

    /**
     * The adapter and its observer are set up here rather than in initView, so the shared view
     * model's settings must already be populated by this point.
     */
    override fun lazyInitData() {
        initRecyclerView()
    }

    /**
     * Forwards the keyword only. The displayed list changes when the delegate's LiveData emits,
     * through the observer that initRecyclerView registered.
     */
    fun search(keyword: String) {
        mViewModel.search(keyword)
    }

    private fun initRecyclerView() {
        // The layout manager is set before the branch, so it is in place even when no target case
        // matches.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // target codes: 2 department, 8 group, 32 staff, 16 store
        when (sharedViewModel.settings.value?.target) {
            2 -> initDepartment()
            8 -> initGroup()
            32 -> initStaff()
            16 -> initStore()
        }
    }

    // mode 0 is single choice, anything else multiple choice
    private fun initDepartment() {
        when {
            // A null settings value or a null mode is not equal to MODE_RADIO, so it falls to the
            // multiple choice branch; the same holds in initGroup, initStaff and initStore.
            sharedViewModel.settings.value?.mode == SelectionMode.MODE_RADIO -> initRadioDepartment()
            else -> initMultiDepartment()
        }
    }

    private fun initGroup() {
        when {
            sharedViewModel.settings.value?.mode == SelectionMode.MODE_RADIO -> initRadioGroup()
            else -> initMultiGroup()
        }
    }

    private fun initStaff() {
        when {
            sharedViewModel.settings.value?.mode == SelectionMode.MODE_RADIO -> initRadioStaff()
            else -> initMultiStaff()
        }
    }

    private fun initStore() {
        when {
            sharedViewModel.settings.value?.mode == SelectionMode.MODE_RADIO -> initRadioStore()
            else -> initMultiStore()
        }
    }

    /**
     * Each single choice list uses DepartmentRadioAdapter. Each row is a GroupVO whose realObject
     * is the entity passed to the shared view model.
     */
    private fun initRadioDepartment() {
        val adapter = DepartmentRadioAdapter<HBDepartment>()
        binding.recyclerView.adapter = adapter

        adapter.setDepartmentRadioListener(object : DepartmentRadioAdapter.DepartmentRadioListener<HBDepartment> {
            override fun onLowerLevelClick(data: GroupVO<HBDepartment>) {}

            override fun onClick(data: GroupVO<HBDepartment>) {
                // A radio tap always passes true instead of toggling the current state.
                sharedViewModel.check(data.realObject, true)
            }
        })

        // Because of the safe calls, a null searchDelegate means no observer is registered. The
        // observer uses this fragment as its lifecycle owner, and each emission replaces the
        // adapter's entire contents with newly wrapped items.
        mViewModel.searchDelegate?.departmentList?.observe(this, Observer {
            adapter.replaceData(it.map {department -> GroupVO.from(department)})
        })
    }

    private fun initRadioStaff() {

    }

    private fun initRadioGroup() {
        val adapter = DepartmentRadioAdapter<HBGroup>()
        binding.recyclerView.adapter = adapter

        adapter.setDepartmentRadioListener(object : DepartmentRadioAdapter.DepartmentRadioListener<HBGroup> {
            override fun onLowerLevelClick(data: GroupVO<HBGroup>) {}

            override fun onClick(data: GroupVO<HBGroup>) {
                sharedViewModel.check(data.realObject, true)
            }
        })

        mViewModel.searchDelegate?.groupList?.observe(this, Observer {
            adapter.replaceData(it.map {group -> GroupVO.from(group) })
        })
    }

    private fun initRadioStore() {
        val adapter = DepartmentRadioAdapter<HBStore>()
        binding.recyclerView.adapter = adapter

        adapter.setDepartmentRadioListener(object : DepartmentRadioAdapter.DepartmentRadioListener<HBStore> {
            override fun onClick(data: GroupVO<HBStore>) {
                sharedViewModel.check(data.realObject, true)
            }

            override fun onLowerLevelClick(data: GroupVO<HBStore>) {}
        })

        mViewModel.searchDelegate?.storeList?.observe(this, Observer {
            // Stream.of here and Kotlin's map in the other branches both build a new list of
            // GroupVO wrappers, so the adapter receives the same kind of list either way.
            adapter.replaceData(Stream.of(it).map { store -> GroupVO.from(store) }.toList())
        })
    }

    /**
     * Each multiple choice list of groups, departments or stores uses
     * StaffSelectionDepartmentAdapter, whose onChecked reports the checkbox's new state.
     */
    private fun initMultiStore() {
        val adapter = StaffSelectionDepartmentAdapter<HBStore>()
        binding.recyclerView.adapter = adapter

        adapter.setLowerLevelListenerListener(object : StaffSelectionDepartmentAdapter.LowerLevelListener<HBStore> {
            override fun onChecked(checked: Boolean, iGroup: GroupVO<HBStore>) {
                // The checked flag is passed through unchanged, so unticking a row sends false for
                // the same entity it was ticked with.
                sharedViewModel.check(iGroup.realObject, checked)
            }

            override fun onLowerLevelClick(iGroup: GroupVO<HBStore>) {

            }
        })

        mViewModel.searchDelegate?.storeList?.observe(this, Observer {
            adapter.replaceData(Stream.of(it).map { store -> GroupVO.from(store) }.toList())
        })
    }

    private fun initMultiStaff() {
        val adapter = StaffListAdapter<HBStaff>()
        binding.recyclerView.adapter = adapter

        // Staff rows are wrapped as StaffVO instead of GroupVO, and the lambda receives the
        // checked state together with that wrapper.
        adapter.setStaffListListener { checked, staff ->
            sharedViewModel.check(staff.realObject, checked)
        }

        mViewModel.searchDelegate?.staffList?.observe(this, Observer {
            adapter.replaceData(Stream.of(it).map { staff -> StaffVO.from(staff) }.toList())
        })
    }

    private fun initMultiGroup() {
        val adapter = StaffSelectionDepartmentAdapter<HBGroup>()
        binding.recyclerView.adapter = adapter

        adapter.setLowerLevelListenerListener(object : StaffSelectionDepartmentAdapter.LowerLevelListener<HBGroup> {
            override fun onChecked(checked: Boolean, iGroup: GroupVO<HBGroup>) {
                sharedViewModel.check(iGroup.realObject, checked)
            }

            override fun onLowerLevelClick(iGroup: GroupVO<HBGroup>) {

            }

        })

        mViewModel.searchDelegate?.groupList?.observe(this, Observer {
            adapter.replaceData(it.map { group -> GroupVO.from(group) })
        })
    }

    private fun initMultiDepartment() {
        val adapter = StaffSelectionDepartmentAdapter<HBDepartment>()
        binding.recyclerView.adapter = adapter

        adapter.setLowerLevelListenerListener(object : StaffSelectionDepartmentAdapter.LowerLevelListener<HBDepartment> {
            override fun onChecked(checked: Boolean, iGroup: GroupVO<HBDepartment>) {
                sharedViewModel.check(iGroup.realObject, checked)
            }

            override fun onLowerLevelClick(iGroup: GroupVO<HBDepartment>) {

            }

        })

        mViewModel.searchDelegate?.departmentList?.observe(this, Observer {
            adapter.replaceData(it.map { department -> GroupVO.from(department)}.toList())
        })
    }

    companion object {

        /**
         * The arguments carry only the settings' target under KeyConst.KEY_TARGET and the
         * enterprise as a Parcelable; the mode is not stored. The code in this fragment reads both
         * target and mode from the shared view model, not from these arguments.
         */
        fun newInstance(settings: Settings, enterprise: HBEnterprise): SelectionSearchFragment {
            return SelectionSearchFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KeyConst.KEY_TARGET, settings.target)
                    putParcelable(KeyConst.KEY_ENTERPRISE, enterprise)
                }
            }
        }

    }

}
