/*
 * Shows a breadcrumb-driven screen in which each crumb opens a management fragment chosen by its
 * type. The companion's start puts a CrumbRequest and a fresh Option into the launch extras, and
 * createFragment copies those extras into every fragment's arguments along with that fragment's
 * crumb. A permission observer toggles the manage label, and openManage opens the staff-transfer
 * screen for stores.
 */
package com.dortano.haoban.phonebook.ui.act

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.BrandVM
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.GroupVM
import com.dortano.haoban.phonebook.ui.fm.manage.AbstractGroupManageFm
import com.dortano.haoban.phonebook.ui.fm.manage.DepartmentManageFm
import com.dortano.haoban.phonebook.ui.fm.manage.EnterpriseManageFm
import com.dortano.haoban.phonebook.ui.fm.manage.StoreManageFm
import java.util.NoSuchElementException

class DisplayWithManageArcAct : AbstractArcAct<AbstractArcVM>() {

    override fun getLayoutId(): Int = R.layout.activity_arc_main

    override fun getFragmentContainerId(): Int = R.id.frame_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The batch-transfer entry is only shown for stores (type 5) when the user may manage
        vm.hasManagePermission.observe(this, Observer {
            // `it == true` treats a null permission value as false, and a null transaction,
            // display or obj also makes the type check fail, so the label is hidden.
            if (it == true && vm.transaction.value?.display?.obj?.type == 5) {
                findViewById<TextView>(R.id.tv_manage).text = "批量转移"
                findViewById<TextView>(R.id.tv_manage).visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                findViewById<TextView>(R.id.tv_manage).visibility = View.INVISIBLE
            }
        })
    }

    override fun createFragment(crumb: BreadCrumb): Fragment {
        // Types 2 and 4 share one generic fragment, told apart by their view-model type; any type
        // outside 1 to 5 throws, so creation fails.
        val fm = when (crumb.type) {
            1 -> EnterpriseManageFm()
            2 -> AbstractGroupManageFm<BrandVM>()
            3 -> DepartmentManageFm()
            4 -> AbstractGroupManageFm<GroupVM>()
            5 -> StoreManageFm()
            else -> throw NoSuchElementException("can not create fragment for type " + crumb.type)
        }

        // The copy of the activity's extras gets the crumb added without changing the activity's
        // own intent extras.
        fm.arguments = Bundle(intent.extras).also {
            it.putParcelable(KeyConst.KEY_BREAD_CRUMB, crumb)
        }

        return fm
    }

    fun openManage(v: View) {
        // Only a store (type 5) opens the transfer screen; missing ids are passed on as empty
        // strings, not null.
        if (vm.transaction.value?.display?.obj?.type == 5) {
            TransferStaffAct.start(
                ActivityNavigator(this),
                vm.transaction.value?.display?.obj?.id ?: "", req.enterprise.enterpriseId ?: ""
            )
        }
    }

    companion object {
        fun start(navigator: INavigator, req: CrumbRequest) = navigator.start(
            createBundleFromPairs(
                KeyConst.KEY_CRUMB_REQUEST to req,
                KeyConst.KEY_STAFF_OPTION to Option()
            ),
            DisplayWithManageArcAct::class.java
        )
    }


}
