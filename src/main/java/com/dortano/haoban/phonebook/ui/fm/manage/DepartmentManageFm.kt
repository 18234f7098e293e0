/*
 * Lets a department manager add staff, delete staff, add a sub-department and open department
 * settings, each through an activity started for a result with request codes 1000 to 1003. A
 * staff-deletion result comes back as a list of picked staff, is confirmed in a dialog, and is
 * sent to the view model as one comma-separated id string; the view model's state then drives a
 * prompt and a list refresh. Every other successful result refreshes the list directly.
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
import com.dortano.haoban.phonebook.mvvm.view.activity.AddSubDepartmentActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentSettingActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentStaffSelectActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StaffAddActivity
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.DepartmentVM
import com.pelveto.lib.dialog.AlertDialog

class DepartmentManageFm : AbstractManageFm<DepartmentVM>() {
    override fun bindSbl(sbl: SubButtonLayout) {
        sbl.addButton(getString(R.string.add_staff), View.OnClickListener {StaffAddActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1000)})
            .addButton(getString(R.string.delete_staff), View.OnClickListener { DepartmentStaffSelectActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1001) })
            .addButton(getString(R.string.add_sub_division), View.OnClickListener { AddSubDepartmentActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1002) })
            .addButton(getString(R.string.department_setting), View.OnClickListener { DepartmentSettingActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1003) })
    }

    /**
     * The prompt is bound here, after the activity exists, rather than in onViewCreated as the
     * enterprise variant does.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The refresh block passed with the success text is how a finished deletion reloads the
        // list, since onActivityResult does not refresh after deleting.
        bindPrompt(vm.mStateLiveData, "删除成功") {
            srl.autoRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results end here for every request code, so nothing is refreshed or
        // deleted.
        if (resultCode != Activity.RESULT_OK) return

        // The delete picker's result (1001) asks to delete; every other successful result reloads the list.
        if (requestCode == 1001) {
            // If the extra is absent the let block is skipped and no dialog appears.
            data?.getParcelableArrayListExtra<HBStaff>(KeyConst.KEY_STAFF)?.let {
                // context!! throws if the fragment is detached when the result arrives.
                AlertDialog.Builder(context!!)
                    .setTitle("提示")
                    .setMessage("确认删除成员")
                    .setPositiveButton(R.string.ok_button, AlertDialog.OnClickListener { dialog ->
                        dialog.dismiss()
                        // Picked staff with ids "a" and "b" become "a,b"; a staff with a null
                        // staffId makes the !! throw inside the click handler.
                        vm.deleteStaff(it.joinToString(separator = ",") { staff ->  staff.staffId!!})
                    })
                    .setNegativeButton(R.string.cancel, AlertDialog.OnClickListener { dialog ->
                        dialog.dismiss()
                    })
                    .build().show()
            }
        } else {
            // Reached for OK results from adding staff (1000), adding a sub-department (1002) or
            // the settings screen (1003).
            srl.autoRefresh()
        }
    }
}
