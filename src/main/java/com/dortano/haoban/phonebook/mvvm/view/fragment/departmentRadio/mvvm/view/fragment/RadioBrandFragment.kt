/*
 * Lets the user pick one entry from two lists on one screen: groups in recyclerView and stores in
 * storeRecycler, both fed by LiveData on the view model's delegate. Tapping an item's lower-level
 * action wraps it as an Architecture and hands it to the container view model shared with the
 * parent fragment. Tapping an item checks it on the selection view model shared with the
 * grandparent fragment, and a store tap also calls radioFinish. lazyInitData wires both adapters
 * and their observers, then asks the delegate to load the group list.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.view.fragment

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
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.constant.phoneBook.StaffSelectionConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.databinding.FragmentRadioBrandBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentRadioPageAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioBrandViewModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Route(path = StaffSelectionConst.RadioBrandConst.URL)
class RadioBrandFragment : BaseFragment<FragmentRadioBrandBinding, RadioBrandViewModel>(
        RadioBrandViewModel::class
) {

    /**
     * Shared through the parent fragment's ViewModelStore; the lambda runs on first access, and
     * the non-null cast throws if this fragment has no parent fragment.
     */
    private val containerViewModel by sharedViewModel<StaffSelectionContainerViewModel>(from = { parentFragment as ViewModelStoreOwner })
    /**
     * Scoped two levels up, to the grandparent fragment; a missing parent or grandparent gives
     * null and the cast throws.
     */
    private val mainViewModel by sharedViewModel<StaffSelectionViewModel>(from = { parentFragment?.parentFragment as ViewModelStoreOwner })

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radio_brand, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // 注册UI事件
        registerUIEvent()
        // The adapters and observers are set up before loadGroupList, so its result lands in an
        // adapter already attached to recyclerView.
        initGroupAdapter()
        initStoreAdapter()

        mViewModel.delegate.loadGroupList()
    }

    /**
     * Each comes new from radioBrandFragmentModule's factories on first use in lazyInitData.
     */
    val adapter: DepartmentRadioAdapter<HBGroup> by inject()
    val storeAdapter: DepartmentRadioPageAdapter<HBStore> by inject()

    private fun initGroupAdapter() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.setDepartmentRadioListener(object : DepartmentRadioAdapter.DepartmentRadioListener<HBGroup> {
            override fun onLowerLevelClick(data: GroupVO<HBGroup>) {
                containerViewModel.goToNext(Architecture.wrap(data.realObject))
            }

            override fun onClick(data: GroupVO<HBGroup>) {
                // A group tap only records the check and does not call radioFinish, unlike a store
                // tap.
                mainViewModel.check(data.realObject, true)
            }
        })

        mViewModel.delegate.groupListLiveData.observe(viewLifecycleOwner, Observer { list ->
            val data = Stream.of(list).map(GroupVO.Companion::from).toList()
            adapter.replaceData(data)
        })
    }

    private fun initStoreAdapter() {
        binding.storeRecycler.adapter = storeAdapter
        binding.storeRecycler.layoutManager = LinearLayoutManager(activity)

        storeAdapter.setDepartmentRadioListener(object : DepartmentRadioPageAdapter.DepartmentRadioListener<HBStore> {
            override fun onLowerLevelClick(data: GroupVO<HBStore>) {
                containerViewModel.goToNext(Architecture.wrap(data.realObject))
            }

            override fun onClick(data: GroupVO<HBStore>) {
                mainViewModel.apply {
                    // The store is checked first, so the selection is already recorded when
                    // radioFinish runs.
                    check(data.realObject, true)
                    radioFinish()
                }
            }
        })

        mViewModel.delegate.storePage.observe(viewLifecycleOwner, Observer { list ->
            storeAdapter.submitList(list)
        })
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            // Status bar styling is reapplied each time the fragment becomes visible; if
            // mImmersionBar is null, the whole chain is skipped.
            mImmersionBar?.statusBarColor(R.color.c9_color)
                    ?.statusBarDarkFont(true)
                    ?.init()
        }
    }

    private fun registerUIEvent() {
        mViewModel.uiEvent.observe(this, Observer { event ->
            when (event) {

            }
        })
    }
}
