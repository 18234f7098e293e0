/*
 * Shows a department's sub-departments and staff so the user can pick one. mDepartmentList
 * rebuilds the department part of the list, and mStaffList feeds paged staff rows through
 * PageObserver. Refresh and load-more gestures go to the view model, and load-more is enabled only
 * when option.mode includes STAFF. Tapping a department drills down through parentVM.goToNext.
 * When option.type is TYPE_GROUP, a department can instead be returned to the calling activity.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionDepartmentViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.LinkedList

class StaffSelectionDepartmentFragment : AbstractStaffSelectFm<StaffSelectionDepartmentViewModel>() {

    override fun bind(srl: SmartRefreshLayout, recyclerView: RecyclerView) {
        srl.setEnableLoadMore(with(Mode) { option.mode contain STAFF })
        // Row types are registered before any observer is attached, so every item class already
        // has a binder when data arrives.
        registerType()
        vm.helper.wrap(this, srl, requireContext(), { srl.autoRefresh() }, adapter)
        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vm.onRefresh(option.mode)
            }
        })

        srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vm.onLoad()
            }
        })
        // For example, three departments become three rows plus one SpaceType spacer. A null or
        // empty list gives a single "暂无部门" row for TYPE_GROUP, and no rows for any other type.
        vm.mDepartmentList.observe(this, object : Observer<List<HBDepartment>> {
            override fun onChanged(it: List<HBDepartment>?) {
                val data = LinkedList<Any>()
                if (it != null && it.isNotEmpty()) {
                    data.addAll(it)
                    data.add(SpaceType.Option())
                } else if (option.type == Option.TYPE_GROUP) {
                    data.add(EmptyType.Option("暂无部门"))
                    // EmptyType is registered here, right before the first row that needs it is
                    // set, rather than in registerType.
                    adapter.register(EmptyType.Option::class.java, EmptyType())
                }
                adapter.setData(data)
                // notifyDataSetChanged redraws every row after the new list is set.
                adapter.notifyDataSetChanged()
            }
        }
        )
        // Staff pages go through PageObserver, which also receives srl and the helper's mPageSize.
        vm.mStaffList.observe(this, PageObserver(adapter, srl, vm.helper.mPageSize))
        // This starts the first load only after both observers are attached.
        srl.autoRefresh()
    }

    private fun registerType() {
        adapter.register(SpaceType.Option::class.java, SpaceType())
        // This returns the tapped department in the result Intent under KEY_SELECT_GROUP and then
        // finishes the activity.
        val selectOfDepartment = { item: HBDepartment ->
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_SELECT_GROUP, item as Parcelable))
            requireActivity().finish()
        }
        adapter.register(HBDepartment::class.java,
                GroupType(false, { parentVM.goToNext(Architecture.wrap(it)) }, if (option.type == Option.TYPE_GROUP) selectOfDepartment else null))
        // Staff rows are created by ClerkType.create using rootVM.
        adapter.register(HBStaff::class.java, ClerkType.create(rootVM))
    }

    override fun vm() = StaffSelectionDepartmentViewModel(requireActivity().application)

}
