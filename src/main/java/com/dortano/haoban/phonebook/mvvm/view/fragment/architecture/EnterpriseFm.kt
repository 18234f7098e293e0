/*
 * Shows an enterprise's architecture as a refreshable list of departments, brands and staff, with
 * buttons to add staff, delete staff or add a sub-department. `bind` registers a row type per item
 * class and connects pull-to-refresh and load-more to the view model. It observes `vm.mDataList`
 * into the adapter and then starts the first refresh. Each button opens an activity for a result,
 * and `onActivityResult` either passes the chosen staff to `vm.deleteStaffs` or reloads the list.
 * A delete outcome comes back through `mDelStateLiveData`, which shows a toast and refreshes
 * again.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.lifecycle.observer.PromptObserver
import com.dortano.haoban.common.page.ListObserver
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.common.widget.SubButtonLayout
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.view.activity.AddSubDepartmentActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.SelectionRequestAct
import com.dortano.haoban.phonebook.mvvm.view.activity.StaffAddActivity
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.EnterpriseArchitectureViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.internals.AnkoInternals

class EnterpriseFm : AbstractFm<EnterpriseArchitectureViewModel>() {

    /**
     * Each button reads `vm.enterprise` when it is clicked, not when it is bound. The delete
     * button does nothing while no enterprise is loaded, and the two add buttons still launch with
     * null fields.
     */
    override fun bindSubButton(sbl: SubButtonLayout) {
        sbl
            .addButton(getString(R.string.add_staff), View.OnClickListener {
                // 添加员工
                // the enterprise itself acts as the target department
                val department = HBDepartment()
                // The department built here carries the enterprise's `groupId` and
                // `enterpriseName`, so the staff form places new staff directly under the
                // enterprise.
                department.departmentId = vm.enterprise.value?.groupId
                department.departmentName = vm.enterprise.value?.enterpriseName
                startActivityForResult(
                    AnkoInternals.createIntent(
                        requireActivity(),
                        StaffAddActivity::class.java,
                        arrayOf(
                            KeyConst.KEY_ENTERPRISE to vm.enterprise.value,
                            KeyConst.KEY_DEPARTMENT to department
                        )
                    ),
                    REQUEST_ADD_STAFF
                )
            })
            .addButton(getString(R.string.delete_staff), View.OnClickListener {
                // 删除员工
                vm.enterprise.value?.let { enterprise ->
                    startActivityForResult(
                        AnkoInternals.createIntent(
                            requireActivity(),
                            SelectionRequestAct::class.java,
                            arrayOf(
                                KeyConst.KEY_STAFF_OPTION to Option(
                                    "选择员工",
                                    4
                                ),
                                KeyConst.KEY_CRUMB_REQUEST to CrumbRequest(
                                    enterprise
                                )
                            )
                        ),
                        REQUEST_DEL_STAFF
                    )
                }
            })
            .addButton(getString(R.string.add_sub_division), View.OnClickListener {
                // the enterprise itself acts as the parent department
                val department = HBDepartment()
                // This mirrors the add-staff button, but the department is passed to
                // `AddSubDepartmentActivity` as the parent of the new sub-department.
                department.departmentId = vm.enterprise.value?.groupId
                department.departmentName = vm.enterprise.value?.enterpriseName
                startActivityForResult(
                    AnkoInternals.createIntent(
                        requireActivity(),
                        AddSubDepartmentActivity::class.java,
                        arrayOf(
                            KeyConst.KEY_ENTERPRISE to vm.enterprise.value,
                            KeyConst.KEY_DEPARTMENT to department
                        )
                    ),
                    REQUEST_ADD_DEPT
                )
            })
    }

    override fun bind(srl: SmartRefreshLayout, recyclerView: RecyclerView, sbl: SubButtonLayout) {
        // Rows are matched to row types by the class of each item. `HBDepartment` and `HBBrand`
        // both use `GroupType`, and both wrap the tapped item with `Architecture.wrap` and push it
        // to the parent ViewModel's `goToNext`.
        adapter.register(TitleType.Option::class.java, TitleType())
        adapter.register(SpaceType.Option::class.java, SpaceType())
        adapter.register(HBDepartment::class.java, GroupType {
            parentVM.goToNext(
                Architecture.wrap(it)
            )
        })
        adapter.register(HBBrand::class.java, GroupType {
            parentVM.goToNext(
                Architecture.wrap(it)
            )
        })
        // A tapped staff row opens the business-card route with the staff as a parcelable extra.
        // No result is expected, so the list is not reloaded afterwards.
        adapter.register(
            HBStaff::class.java, ClerkType { staff: HBStaff ->
                ARouter.getInstance()
                    .build(ManageCenterConst.BusinessCardConst.URL)
                    .withParcelable(KeyConst.KEY_STAFF, staff)
                    .navigation()
            })

        // The lambda given to the helper calls `srl.autoRefresh`, so whenever the helper invokes
        // it, a full refresh restarts through the refresh listener below.
        vm.helper.wrap(
            viewLifecycleOwner,
            srl,
            requireContext(),
            {
                srl.autoRefresh()
            },
            adapter
        )
        // The adapter is cleared before `vm.onRefresh` runs, so old rows do not stay visible next
        // to the reloaded ones. Load-more does not clear the adapter and defers to `vm.onLoad`.
        srl.setOnRefreshListener {
            adapter.setData(null)
            vm.onRefresh()
        }
        srl.setOnLoadMoreListener {
            vm.onLoad()
        }

        vm.mDataList.observe(viewLifecycleOwner, ListObserver(adapter))
        vm.mDelStateLiveData.observe(viewLifecycleOwner, PromptObserver(requireContext(), task = {
                // A type of 1 counts as a successful delete. The prompt runs first, and
                // only then is the list refreshed.
                    Toast.makeText(requireContext(), "删除成功", 0).show()
                    srl.autoRefresh()
        }))
        // This copies `isMaster` into the parent's `isManager`, so the parent ViewModel holds the
        // same value this page loaded.
        vm.isMaster.observe(viewLifecycleOwner, Observer {
            parentVM.isManager.value = it
        })
        // The first load is started only after every listener and observer above is attached, so
        // its data reaches the adapter.
        srl.autoRefresh()
    }

    override fun vm(): EnterpriseArchitectureViewModel {
        // Each call builds a new view model from the application context.
        return EnterpriseArchitectureViewModel(requireActivity().application)
    }


    /**
     * For the delete request, the selection activity returns staff as a string list under
     * `KEY_STAFF`; if that extra is missing, nothing happens. Any other OK result reloads the
     * list, which covers both add requests. If the fragment's view is gone, nothing is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_DEL_STAFF) {
            data?.getStringArrayListExtra(KeyConst.KEY_STAFF)?.let { staffs ->
                vm.deleteStaffs(staffs)
            }
        } else if (resultCode == RESULT_OK) {
            view?.findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
        }
    }

    /**
     * Only 1000 is checked on its own in `onActivityResult`. Both add requests use 1001 and are
     * handled by the same reload branch.
     */
    companion object {
        const val REQUEST_ADD_DEPT: Int = 1001
        const val REQUEST_DEL_STAFF: Int = 1000
        const val REQUEST_ADD_STAFF: Int = 1001
    }
}
