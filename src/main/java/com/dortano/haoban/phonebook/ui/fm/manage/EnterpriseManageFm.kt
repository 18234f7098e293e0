/*
 * Same manage flow as the department screen, but for an enterprise: the button row has add staff,
 * delete staff and add sub-department, with no settings entry. Picked staff are deleted through
 * deleteStaffs as soon as the picker returns, and the view model's state drives a prompt and a
 * refresh.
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
import com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentStaffSelectActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StaffAddActivity
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.EnterpriseVM

class EnterpriseManageFm : AbstractManageFm<EnterpriseVM>() {
    override fun bindSbl(sbl: SubButtonLayout) {
        sbl.addButton(getString(R.string.add_staff), View.OnClickListener {StaffAddActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1000)})
            .addButton(getString(R.string.delete_staff), View.OnClickListener { DepartmentStaffSelectActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1001) })
            .addButton(getString(R.string.add_sub_division), View.OnClickListener { AddSubDepartmentActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1002) })
    }

    /**
     * The prompt is bound after the base class has set up the button row, so both observers share
     * this view's lifetime.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindPrompt(vm.mStateLiveData, "删除成功") {
            srl.autoRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results end here, so a cancelled picker deletes nothing.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 1001) {
            // The delete picker (1001) returns the picked staff, deleted as "a,b" with no
            // confirmation; a missing extra does nothing.
            data?.getParcelableArrayListExtra<HBStaff>(KeyConst.KEY_STAFF)?.let {
                // Any picked staff with a null staffId makes the !! throw before deleteStaffs is
                // called.
                vm.deleteStaffs(it.joinToString(separator = ",") { staff -> staff.staffId!! })
            }
        } else {
            // Reached for OK results from adding staff (1000) or adding a sub-department (1002).
            srl.autoRefresh()
        }
    }
}
