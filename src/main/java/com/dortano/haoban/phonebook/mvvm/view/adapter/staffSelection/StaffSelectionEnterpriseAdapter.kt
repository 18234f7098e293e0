/*
 * Binds each top-level phone book entry to a row that shows its enterprise and two nested lists,
 * one for its departments and one for its stores. On every bind the outer adapter creates new
 * ChildDepartmentAdapter instances for the nested lists. It wires their check and click callbacks
 * back to the one StaffSelectionEnterpriseListener, adding the row's enterpriseVO so the receiver
 * knows which enterprise the department or store belongs to. While no listener is set, clicks and
 * checks are dropped. Check state is held by each child adapter, and a newly created one starts
 * with nothing checked.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection

import androidx.recyclerview.widget.LinearLayoutManager

import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.EnterpriseVO
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.common.widget.itemDecoration.HBItemDecoration
import com.dortano.haoban.phonebook.PhoneBookVO
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStaffSelectionEnterpriseBinding
import com.dortano.haoban.phonebook.databinding.ItemStaffSelectionSubEnterpriseBinding

/**
 * 一级列表 总部、门店单位 列表的adapter
 */
class StaffSelectionEnterpriseAdapter : BaseAdapter<PhoneBookVO<HBEnterprise, HBDepartment, HBStore>, ItemStaffSelectionEnterpriseBinding>(
    R.layout.item_staff_selection_enterprise
) {


    /**
     * Single receiver shared by every row and both nested lists; setting it again replaces the
     * previous one.
     */
    private var listener: StaffSelectionEnterpriseListener? = null

    fun setStaffSelectionEnterpriseViewModelListener(listener: StaffSelectionEnterpriseListener) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemStaffSelectionEnterpriseBinding, data: PhoneBookVO<HBEnterprise, HBDepartment, HBStore>, position: Int) {
        viewBinding.setEnterprise(data.enterpriseVO)

        // A header click is forwarded only when enterpriseVO is non-null, so a row bound with no
        // enterprise ignores it.
        viewBinding.enterprise.root.setOnClickListener {
            data.enterpriseVO?.let { enterPriseVo ->
                listener?.onEnterpriseClick(enterPriseVo)
            }

        }

        // 部门列表
        initDepartmentRecycler(viewBinding, data)

        // 门店列表
        initStoreRecycler(viewBinding, data)
    }

    /**
     * 部门列表
     */
    private fun initDepartmentRecycler(viewBinding: ItemStaffSelectionEnterpriseBinding, data: PhoneBookVO<HBEnterprise, HBDepartment, HBStore>) {
        // 这里的HBItemDecoration是设置recycler列表项见的分割线 , 有些recycler不需要
        if (viewBinding.departmentRecycler.itemDecorationCount == 0) {
            // The count check stops a recycled row from gaining one more divider on each bind.
            viewBinding.departmentRecycler.addItemDecoration(HBItemDecoration())
        }
        // A new layout manager is set on every bind, whether or not the list ends up with an
        // adapter.
        viewBinding.departmentRecycler.layoutManager = LinearLayoutManager(viewBinding.root.context)
        // A null or empty department list clears the adapter, so a recycled row does not keep
        // showing the previous entry's departments.
        if (data.departmentVOList != null && data.departmentVOList.size > 0) {
            // This adapter is created fresh for each bind, so its checked ids start empty.
            val adapter = ChildDepartmentAdapter<HBDepartment>()
            adapter.setChildListener(object : ChildDepartmentAdapter.ChildListener<HBDepartment> {
                override fun onChecked(checked: Boolean, department: GroupVO<HBDepartment>) {
                    if (listener != null) {
                        // The enterpriseVO passed here is the one captured from this bind's data.
                        listener?.onDepartmentChecked(checked, data.enterpriseVO, department)
                    }
                }

                override fun onClick(department: GroupVO<HBDepartment>) {
                    if (listener != null) {
                        listener?.onDepartmentClick(data.enterpriseVO, department)
                    }
                }
            })
            viewBinding.departmentRecycler.adapter = adapter
            // The adapter is attached before its data is replaced.
            adapter.replaceData(data.departmentVOList)
        } else {
            viewBinding.departmentRecycler.adapter = null
        }
    }

    /**
     * 门店列表
     */
    private fun initStoreRecycler(viewBinding: ItemStaffSelectionEnterpriseBinding, data: PhoneBookVO<HBEnterprise, HBDepartment, HBStore>) {
        if (viewBinding.storeRecycler.itemDecorationCount == 0) {
            viewBinding.storeRecycler.addItemDecoration(HBItemDecoration())
        }
        viewBinding.storeRecycler.layoutManager = LinearLayoutManager(viewBinding.root.context)
        // Unlike the department list, the store list is read with no null check here.
        if (data.storeVOList.isNotEmpty()) {
            val adapter = ChildDepartmentAdapter<HBStore>()
            adapter.setChildListener(object : ChildDepartmentAdapter.ChildListener<HBStore> {
                override fun onChecked(checked: Boolean, storeGroupVO: GroupVO<HBStore>) {
                    if (listener != null) {
                        listener?.onStoreChecked(checked, data.enterpriseVO, storeGroupVO)
                    }
                }

                override fun onClick(storeGroupVO: GroupVO<HBStore>) {
                    if (listener != null) {
                        listener?.onStoreClick(data.enterpriseVO, storeGroupVO)
                    }
                }
            })
            viewBinding.storeRecycler.adapter = adapter
            adapter.replaceData(data.storeVOList)
        } else {
            viewBinding.storeRecycler.adapter = null
        }
    }


    /**
     * Callbacks for the whole two-level list. Department and store events also carry the
     * enterprise of the row they came from.
     */
    interface StaffSelectionEnterpriseListener {
        fun onEnterpriseClick(hbEnterprise: EnterpriseVO<HBEnterprise>)

        fun onDepartmentClick(enterprise: EnterpriseVO<HBEnterprise>, departmentGroupVO: GroupVO<HBDepartment>)

        fun onStoreClick(enterprise: EnterpriseVO<HBEnterprise>, storeGroupVO: GroupVO<HBStore>)

        fun onDepartmentChecked(checked: Boolean, enterprise: EnterpriseVO<HBEnterprise>, departmentGroupVO: GroupVO<HBDepartment>)

        fun onStoreChecked(checked: Boolean, enterprise: EnterpriseVO<HBEnterprise>, storeGroupVO: GroupVO<HBStore>)
    }

    // 部门及门店子列表 Adapter
    class ChildDepartmentAdapter<Y> : BaseAdapter<GroupVO<Y>, ItemStaffSelectionSubEnterpriseBinding>(
        R.layout.item_staff_selection_sub_enterprise
    ) {

        /**
         * Set by the outer adapter right after it creates this adapter and before it attaches it,
         * so the first bound rows already report to it.
         */
        private var listener: ChildListener<Y>? = null

        /** Ids of the rows checked, so a row bound again shows its own state. */
        private val checkedIds = HashSet<String?>()

        fun setChildListener(listener: ChildListener<Y>) {
            this.listener = listener
        }

        override fun setData(viewBinding: ItemStaffSelectionSubEnterpriseBinding, data: GroupVO<Y>, position: Int) {
            viewBinding.title = data.title
            // The row's state is set with no listener, so only later changes are reported, each
            // with this row's GroupVO.
            viewBinding.checkbox.setOnCheckedChangeListener(null)
            // The ids may be null. A null id is stored like any other, so all rows without an id
            // share one checked state.
            viewBinding.checkbox.isChecked = data.uniqueId in checkedIds
            viewBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkedIds.add(data.uniqueId) else checkedIds.remove(data.uniqueId)
                // The checked set is updated before the listener is called, so it already holds
                // the new state when the callback runs.
                listener?.onChecked(isChecked, data)
            }
            // A click on the row body is reported separately from toggling the checkbox.
            viewBinding.root.setOnClickListener {
                listener?.onClick(data)
            }
        }

        /**
         * Receives events for a single department or store row; the outer adapter adds the
         * enterprise context.
         */
        interface ChildListener<Y> {
            fun onChecked(checked: Boolean, department: GroupVO<Y>)

            fun onClick(department: GroupVO<Y>)
        }
    }
}
