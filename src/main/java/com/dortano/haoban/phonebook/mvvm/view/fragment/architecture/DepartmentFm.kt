/*
 * Shows one department as a single list inside one MultiTypeAdapter: its sub-departments, then a
 * spacer, then pages of its staff, all fed from view-model LiveData. bind registers the row types,
 * wires pull-to-refresh and load-more, and subscribes to both lists and to the delete state, then
 * starts the first refresh. Four sub-buttons open screens for result, each passing the current
 * enterprise and department. onActivityResult either confirms and deletes the returned staff or
 * refreshes the page.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.widget.SubButtonLayout
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.view.activity.AddSubDepartmentActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentSettingActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentStaffSelectActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StaffAddActivity
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.PageObserver
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.OrganizationArchitectureDepartmentViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelveto.lib.dialog.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.anko.support.v4.startActivityForResult
import java.util.LinkedList

class DepartmentFm : AbstractFm<OrganizationArchitectureDepartmentViewModel>() {

    override fun vm(): OrganizationArchitectureDepartmentViewModel =
            OrganizationArchitectureDepartmentViewModel(requireActivity().application)

    /**
     * The lambdas read the enterprise and department LiveData when the button is clicked, not when
     * this method runs. The request code chosen here decides the branch taken in onActivityResult.
     */
    override fun bindSubButton(sbl: SubButtonLayout) {
        sbl.addButton(getString(R.string.add_staff), View.OnClickListener {
            startActivityForResult<StaffAddActivity>(REQUEST_ADD_STAFF, KeyConst.KEY_ENTERPRISE to vm.enterprise.value, KeyConst.KEY_DEPARTMENT to vm.department.value)
        }).addButton(getString(R.string.delete_staff), View.OnClickListener {
            startActivityForResult<DepartmentStaffSelectActivity>(REQUEST_DEL_STAFF, KeyConst.KEY_ENTERPRISE to vm.enterprise.value, KeyConst.KEY_DEPARTMENT to vm.department.value)
        }).addButton(getString(R.string.add_sub_division), View.OnClickListener {
            startActivityForResult<AddSubDepartmentActivity>(REQUEST_ADD_DEPT, KeyConst.KEY_ENTERPRISE to vm.enterprise.value, KeyConst.KEY_DEPARTMENT to vm.department.value)
        }).addButton(getString(R.string.department_setting), View.OnClickListener {
            startActivityForResult<DepartmentSettingActivity>(REQUEST_SET_DEPT, KeyConst.KEY_ENTERPRISE to vm.enterprise.value, KeyConst.KEY_DEPARTMENT to vm.department.value)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_DEL_STAFF) {
            // A missing intent or staff list ends handling here, with no dialog and no refresh.
            val staffs = data?.getParcelableArrayListExtra<HBStaff>(KeyConst.KEY_STAFF) ?: return
            AlertDialog.Builder(context!!)
                    .setTitle("提示")
                    .setMessage("确认删除成员")
                    .setPositiveButton(R.string.ok_button) {
                        it.dismiss()
                        // Staff ids are joined with commas, so ids 12 and 15 become "12,15". A
                        // staff with a null staffId makes the !! throw.
                        vm.deleteStaffFromDepartment(staffs.joinToString(",") { staff -> staff.staffId!! })
                    }
                    .setNegativeButton(R.string.cancel) { it.dismiss() }
                    .build().show()
        } else {
            // Add-staff, add-sub-department and department-setting results all reload the page. If
            // the view is already gone, nothing happens.
            view?.findViewById<SmartRefreshLayout>(R.id.srl)?.run { autoRefresh() }
        }
    }

    override fun bind(srl: SmartRefreshLayout, recyclerView: RecyclerView, sbl: SubButtonLayout) {
        with(vm) {
            helper.wrap(viewLifecycleOwner, srl, requireContext(), { srl.autoRefresh() }, adapter)
            adapter.register(SpaceType.Option::class.java, SpaceType())
            // Tapping a sub-department wraps it as an Architecture and hands it to the parent view
            // model's goToNext. Tapping a staff row opens the business-card route with the staff
            // as a parcelable extra.
            adapter.register(HBDepartment::class.java, GroupType {
                parentVM.goToNext(Architecture.wrap(it))
            })
            adapter.register(HBStaff::class.java, ClerkType {
                ARouter.getInstance()
                        .build(ManageCenterConst.BusinessCardConst.URL)
                        .withParcelable(KeyConst.KEY_STAFF, it)
                        .navigation()
            })
            // The adapter is cleared before onRefresh, so a refresh starts from an empty list.
            srl.setOnRefreshListener { adapter.setData(null); onRefresh() }
            srl.setOnLoadMoreListener { onLoad() }

            mDeptList.observe(viewLifecycleOwner, Observer<List<HBDepartment>> {
                // Builds the list passed to setData: the departments, then one spacer only if at
                // least one department exists. Two departments give [dept, dept, spacer]; none
                // gives an empty list.
                val sub = LinkedList<Any>()

                if (!it.isNullOrEmpty()) {
                    sub.addAll(it)
                    sub.add(SpaceType.Option())
                }

                adapter.setData(sub)
                adapter.notifyDataSetChanged()
            })
            // Staff pages are handled by PageObserver, which gets the same adapter, the refresh
            // layout and the helper's page size.
            mStaffList.observe(viewLifecycleOwner, PageObserver(adapter, srl, vm.helper.mPageSize))
            // After a delete, the prompt reports success and the page auto-refreshes, so removed
            // staff drop out of the list.
            bindPrompt(mStateLiveData, "删除成功") { srl.autoRefresh() }

            // The first load starts only after every observer and listener is attached, so its
            // results reach the adapter.
            srl.autoRefresh()
        }
    }

    companion object {
        /**
         * The codes must stay distinct. Only REQUEST_DEL_STAFF leads to the delete dialog; any
         * other OK result just refreshes.
         */
        const val REQUEST_DEL_STAFF = 1000
        const val REQUEST_ADD_STAFF = 1001
        const val REQUEST_ADD_DEPT = 1002
        const val REQUEST_SET_DEPT = 1003
    }
}
