/*
 * Shows one store's staff in a paged list that can be pulled to refresh and scrolled to load more.
 * Three sub-buttons open the add-staff, staff-select and store-setting screens, each passing the
 * view model's current enterprise and store. Results return through onActivityResult. Staff picked
 * for removal are confirmed in a dialog and then deleted through vm.delStaff, whose success prompt
 * triggers a reload. A successful add also triggers a reload. bind attaches all listeners and
 * observers before starting the first load, and it forwards the permission result to the parent
 * view model.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.common.widget.SubButtonLayout
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentStaffSelectActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreAssistantAddActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreSettingAct2
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.PageObserver
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureStoreViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelveto.lib.dialog.AlertDialog
import org.jetbrains.anko.internals.AnkoInternals

class StoreFm : AbstractFm<StoreArchitectureStoreViewModel>() {

    companion object {

        /**
         * These request codes let onActivityResult tell which launched screen returned a result.
         */
        const val REQUEST_DEL_STAFF = 1000
        const val REQUEST_ADD_STAFF = 1001
        const val REQUEST_SET_STORE = 1002

    }

    /**
     * Each listener reads vm.enterprise and vm.store when it is clicked, not when the buttons are
     * built, so it always sends the latest values.
     */
    override fun bindSubButton(sbl: SubButtonLayout) {
        sbl.addButton(getString(R.string.add_staff), View.OnClickListener {
            startActivityForResult(
                AnkoInternals.createIntent(
                    this.requireActivity(), StoreAssistantAddActivity::class.java, arrayOf(
                        KeyConst.KEY_ENTERPRISE to vm.enterprise.value,
                        KeyConst.KEY_STORE to vm.store.value
                    )
                ),
                REQUEST_ADD_STAFF
            )
        }).addButton(getString(R.string.delete_staff), View.OnClickListener {
            startActivityForResult(
                AnkoInternals.createIntent(
                    this.requireActivity(), DepartmentStaffSelectActivity::class.java, arrayOf(
                        KeyConst.KEY_ENTERPRISE to vm.enterprise.value,
                        KeyConst.KEY_STORE to vm.store.value
                    )
                ),
                REQUEST_DEL_STAFF
            )
        }).addButton(getString(R.string.store_setting), View.OnClickListener {
            startActivityForResult(
                AnkoInternals.createIntent(
                    this.requireActivity(), StoreSettingAct2::class.java, arrayOf(
                        KeyConst.KEY_ENTERPRISE to vm.enterprise.value,
                        KeyConst.KEY_STORE to vm.store.value
                    )
                ),
                REQUEST_SET_STORE
            )
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result that is not RESULT_OK is dropped for every request code, so cancelling any
        // screen changes nothing.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_DEL_STAFF) {
            // If data is null or has no staff list, list is null and no dialog appears.
            val list = data?.getParcelableArrayListExtra<HBStaff>(KeyConst.KEY_STAFF)

            list?.run {

                AlertDialog.Builder(context!!).setTitle("提示")
                    .setMessage("确认删除成员")
                    .setPositiveButton(R.string.ok_button) {
                        it.dismiss()

                        // This joins the selected ids with commas, so staff with ids "7" and "9"
                        // give "7,9". A selected staff member whose staffId is null throws here.
                        val staffIdStr = list.joinToString(",") { it.staffId!! }

                        vm.delStaff(staffIdStr)
                    }
                    .setNegativeButton(R.string.cancel) {
                        it.dismiss()
                    }.build().show()
            }
        } else if (requestCode == REQUEST_ADD_STAFF) {
            // The refresh layout is looked up from the view because this runs outside bind. If the
            // view is already gone, nothing happens.
            view?.findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
        }

    }

    override fun bind(srl: SmartRefreshLayout, recyclerView: RecyclerView, sbl: SubButtonLayout) {
        // The refresh runs only after the delete-state LiveData reports success, so the deleted
        // rows drop off the list.
        bindPrompt(vm.mDelStateLiveData, "删除成功") {
            srl.autoRefresh()
        }

        // Tapping a staff row opens BusinessCardActivity with that HBStaff under KEY_STAFF.
        adapter.register(HBStaff::class.java, ClerkType {
            AnkoInternals.internalStartActivity(
                requireActivity(),
                BusinessCardActivity::class.java,
                arrayOf(KeyConst.KEY_STAFF to it)
            )
        })

        vm.helper.wrap(viewLifecycleOwner, srl, requireContext(), { srl.autoRefresh() }, adapter)

        // The adapter is cleared before vm.onRefresh, so the reloaded first page replaces the old
        // rows instead of being appended to them.
        srl.setOnRefreshListener {
            adapter.setData(null)
            vm.onRefresh()
        }

        srl.setOnLoadMoreListener { vm.onLoad() }

        // PageObserver gets the adapter, the refresh layout and the helper's page size to handle
        // each page of staff that is posted.
        vm.mStaffList.observe(viewLifecycleOwner, PageObserver(adapter, srl, vm.helper.mPageSize))

        // The store-level permission result is copied into the parent view model's isManager.
        vm.mPermissionLiveData.observe(viewLifecycleOwner) {
            parentVM.isManager.value = it
        }

        // autoRefresh fires the refresh listener set above, so it must run after that listener is
        // attached.
        srl.autoRefresh()
    }

    override fun vm() = StoreArchitectureStoreViewModel(requireActivity().application)

}
