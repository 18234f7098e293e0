/*
 * Shows one level of an organization tree of brands, departments, groups and stores as a
 * multi-select list with pull-to-refresh and paging. The level's list and selection state live in
 * an AbstractComponentVm, and this fragment only wires views and callbacks to it. Rows ask the
 * level VM whether they are selected or enabled, and call the tree VM to open a deeper level.
 * Every selection change stores a new total count in the activity's StaffSelectionViewModel. All
 * set-up runs in onActivityCreated, after the view exists, because the lazy view fields
 * dereference view.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.multi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.page.ListObserver
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.activity.SelectionRequestAct
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.GroupMultiSelectType
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * When levelVm is null, the fragment needs a breadcrumb argument and an ArcMultiSelectFm parent so
 * that vm can be found.
 */
class AbstractArcComponentMultiFm(private val levelVm: AbstractComponentVm? = null) : Fragment() {

    /**
     * The VM given, or, for a fragment that the fragment manager makes anew, the parent tree's VM
     * of the crumb in the arguments.
     */
    val vm: AbstractComponentVm by lazy {
        levelVm ?: pvm.getVM(arguments!!.getParcelable<BreadCrumb>(KeyConst.KEY_BREAD_CRUMB)!!)
    }

    /**
     * Read on first access only, and throws if the fragment has no arguments.
     */
    val option: Option by lazy {
        arguments!!.getParcelable<Option>(KeyConst.KEY_STAFF_OPTION)
    }

    val adapter = MultiTypeAdapter()

    // 组织架构 VM
    val pvm: AbstractArcVM by lazy {
        (parentFragment as? ArcMultiSelectFm
            ?: throw RuntimeException("parentFragment 必须实现 IArcVM")).vm
    }

    // 人员选择 VM
    val rvm: StaffSelectionViewModel by lazy {
        (requireActivity() as? SelectionRequestAct
            ?: throw RuntimeException("activity 必须实现 SelectionRequestAct")).vm
    }

    /**
     * These lookups use view!!, so they may only be first touched while the fragment has a view.
     */
    val recyclerView: RecyclerView by lazy {
        view!!.findViewById<RecyclerView>(R.id.recyclerView)
    }
    val srl: SmartRefreshLayout by lazy {
        view!!.findViewById<SmartRefreshLayout>(R.id.srl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no container nothing is inflated, and the fragment has no view.
        return container?.inflate(R.layout.layout_staff_list, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // One flag turns both automatic and manual load-more on or off, so a level without paging
        // never loads further pages.
        vm.hasPageFunction.observe(viewLifecycleOwner, Observer {
            srl.setEnableAutoLoadMore(it)
            srl.setEnableLoadMore(it)
        })

        // The same four callbacks are registered for each of the four group entity types, so every
        // tree row selects through onItemClick and descends through pvm.nextLevel.
        adapter.register(HBBrand::class.java, GroupMultiSelectType(
            next = { item -> pvm.nextLevel(item) },
            itemClick = { item, isSelected -> onItemClick(isSelected, item) },
            isSelected = { item -> vm.isSelected(item) },
            isEnable = { item -> vm.isEnable(item) }
        ))

        adapter.register(HBDepartment::class.java, GroupMultiSelectType(
            next = { item -> pvm.nextLevel(item) },
            itemClick = { item, isSelected -> onItemClick(isSelected, item) },
            isSelected = { item -> vm.isSelected(item) },
            isEnable = { item -> vm.isEnable(item) }
        ))

        adapter.register(HBGroup::class.java, GroupMultiSelectType(
            next = { item -> pvm.nextLevel(item) },
            itemClick = { item, isSelected -> onItemClick(isSelected, item) },
            isSelected = { item -> vm.isSelected(item) },
            isEnable = { item -> vm.isEnable(item) }
        ))

        adapter.register(HBStore::class.java, GroupMultiSelectType(
            next = { item -> pvm.nextLevel(item) },
            itemClick = { item, isSelected -> onItemClick(isSelected, item) },
            isSelected = { item -> vm.isSelected(item) },
            isEnable = { item -> vm.isEnable(item) }
        ))

        // Rows of class SpaceType.Option are bound by SpaceType rather than as selectable groups.
        adapter.register(SpaceType.Option::class.java, SpaceType())

        recyclerView.adapter = adapter

        srl.setOnRefreshListener {
            // Clearing the adapter first leaves the list empty until the refreshed result arrives.
            adapter.setData(null)
            onRefresh()
        }
        srl.setOnLoadMoreListener {
            onLoad()
        }

        // SmartRefresh 与 PageHelper 联动
        vm.helper.wrap(viewLifecycleOwner, srl, requireContext(), { srl.autoRefresh() }, adapter)

        // Each list the VM publishes is passed to the adapter through ListObserver.
        vm.result.observe(viewLifecycleOwner, ListObserver(adapter))

        // The VM is passed in or held by the parent tree and can outlive this view, so an
        // initialized VM keeps its loaded list instead of fetching again.
        if (!vm.initialize) {
            // 首次需要刷新
            // 默认执行了 onRefresh
            srl.autoRefresh()
        }
    }

    /**
     * isSelected is the row's new state: true adds the item to this level's selectedItems, and
     * false removes it.
     */
    private fun onItemClick(isSelected: Boolean, item: Any) {
        if (isSelected) {
            vm.selectedItems.add(item)
        } else {
            vm.selectedItems.remove(item)
        }

        // 更新总数量
        rvm.selectedCount.value = pvm.vms.map { (_, vm) -> vm.selectedItems.size }.sum()
    }

    /**
     * Called by the refresh listener, including the automatic first refresh, and forwards to the
     * level VM, which owns the paging.
     */
    fun onRefresh() {
        vm.onRefresh()
    }

    /**
     * Called by the load-more listener, which is enabled only when hasPageFunction is true.
     */
    fun onLoad() {
        vm.onLoad()
    }
}
