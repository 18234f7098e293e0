/*
 * Store management screen that adds three buttons to the inherited sub-button layout: add staff,
 * pick staff to delete, and open store settings. The add and delete screens are started for a
 * result with request codes 1000 and 1001, and onActivityResult routes their OK results. A 1001
 * result asks for confirmation, then passes the chosen staff IDs to vm.delStaff. The view model's
 * state LiveData is bound to a success prompt whose callback refreshes srl, so the list reloads
 * after a delete.
 */
package com.dortano.haoban.phonebook.ui.fm.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.FragmentNavigator
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.common.widget.SubButtonLayout
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentStaffSelectActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreAssistantAddActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreSettingAct2
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.StoreVM
import com.pelveto.lib.dialog.AlertDialog

class StoreManageFm : AbstractManageFm<StoreVM>() {
    override fun bindSbl(sbl: SubButtonLayout) {
        sbl.addButton(getString(R.string.add_staff), View.OnClickListener {
            // Request code 1000 has no case of its own below, so an OK result from this screen
            // falls into the refresh branch.
            StoreAssistantAddActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1000)
        })
                .addButton(getString(R.string.delete_staff), View.OnClickListener {
                    DepartmentStaffSelectActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1001)
                })
                .addButton(getString(R.string.store_setting), View.OnClickListener {
                    // Started without a request code, so nothing in onActivityResult reacts to it.
                    StoreSettingAct2.start(FragmentNavigator(this),vm.crumb,vm.enterprise)
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPrompt(vm.mStateLiveData, "删除成功") {
            srl.autoRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results, including those for code 1001, do nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    data?.getParcelableArrayListExtra<HBStaff>(KeyConst.KEY_STAFF)?.let { staffList ->
                        AlertDialog.Builder(context!!)
                                .setTitle("提示")
                                .setMessage("确认删除成员")
                                .setPositiveButton(R.string.ok_button) {
                                    it.dismiss()
                                    // Null IDs become empty strings, so staff IDs "a", null, "b"
                                    // produce "a,,b".
                                    vm.delStaff(staffList.joinToString(",") { it.staffId ?: "" })
                                }
                                .setNegativeButton(R.string.cancel) {
                                    it.dismiss()
                                }
                                .build()
                                .show()
                    }
                }
                else -> srl.autoRefresh()
            }
        }
    }

}
