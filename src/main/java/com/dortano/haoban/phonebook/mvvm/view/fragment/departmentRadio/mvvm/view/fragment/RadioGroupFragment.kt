/*
 * Shows a single-choice picker with two lists, groups and stores, both fed by this fragment's own
 * view model. Picking an entry marks it checked in the view model of the grandparent fragment and
 * ends the selection there. Tapping an entry's lower-level control asks the parent fragment's view
 * model to open that entry one level deeper. In lazyInitData, listeners and observers are set up
 * before the group list load is started.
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
import com.dortano.haoban.phonebook.databinding.FragmentRadioGroupBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentRadioPageAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioGroupViewModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Route(path = StaffSelectionConst.RadioGroupConst.URL)
class RadioGroupFragment :
    BaseFragment<FragmentRadioGroupBinding, RadioGroupViewModel>(RadioGroupViewModel::class) {

    val adapter by inject<DepartmentRadioAdapter<HBGroup>>()
    val storeAdapter by inject<DepartmentRadioPageAdapter<HBStore>>()
    /**
     * Scoped to the grandparent fragment, so this fragment must sit two fragment levels deep;
     * without a grandparent the cast throws when the property is first used.
     */
    private val mainViewModel by sharedViewModel<StaffSelectionViewModel>(from = {
        parentFragment?.parentFragment as ViewModelStoreOwner
    })
    /**
     * Scoped to the direct parent fragment, so all pages under that parent get the same instance.
     */
    private val containerViewModel by sharedViewModel<StaffSelectionContainerViewModel>(from = {
        parentFragment as ViewModelStoreOwner
    })

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout gets the view model so its binding expressions can read from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radio_group, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // Runs before any data is requested, so the load started below has its observers ready.
        registerUIEvent()
        initGroupAdapter()
        initStoreAdapter()

        mViewModel.delegate.loadGroupList()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        // 可见时，刷新状态栏颜色
        if (isVisible) {
            mImmersionBar?.statusBarColor(R.color.c9_color)
                ?.statusBarDarkFont(true)
                ?.init()
        }
    }

    private fun registerUIEvent() {
        mViewModel.uiEvent.observe(this, Observer { event ->

        })
    }



    private fun initGroupAdapter() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Each item has two actions: descend one level into the item, or pick the item and finish.
        adapter.setDepartmentRadioListener(object :
            DepartmentRadioAdapter.DepartmentRadioListener<HBGroup> {
            override fun onLowerLevelClick(data: GroupVO<HBGroup>) {
                containerViewModel.goToNext(Architecture.wrap(data.realObject))
            }

            override fun onClick(data: GroupVO<HBGroup>) {
                // The pick is recorded first, so radioFinish runs after the chosen group is
                // already marked.
                mainViewModel.check(data.realObject, true)
                mainViewModel.radioFinish()
            }
        })

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed. Each
        // emission wraps every HBGroup in a GroupVO and replaces all adapter data.
        mViewModel.delegate.groupListLiveData.observe(viewLifecycleOwner, Observer {
            adapter.replaceData(Stream.of(it).map { item ->
                GroupVO.from(item)
            }.toList())
        })
    }

    private fun initStoreAdapter() {
        binding.storeRecycler.adapter = storeAdapter
        binding.storeRecycler.layoutManager = LinearLayoutManager(activity)
        storeAdapter.setDepartmentRadioListener(object :
            DepartmentRadioPageAdapter.DepartmentRadioListener<HBStore> {
            override fun onLowerLevelClick(data: GroupVO<HBStore>) {
                // Stores are wrapped with Architecture.wrap, the same way as groups, so the parent
                // handles both kinds alike.
                containerViewModel.goToNext(Architecture.wrap(data.realObject))
            }

            override fun onClick(data: GroupVO<HBStore>) {
                mainViewModel.check(data.realObject, true)
                mainViewModel.radioFinish()
            }
        })

        // Unlike groups, the emitted store list is passed to the adapter as is, with no GroupVO
        // conversion in this fragment.
        mViewModel.delegate.storePage.observe(viewLifecycleOwner, Observer {
            storeAdapter.submitList(it)
        })
    }



}
