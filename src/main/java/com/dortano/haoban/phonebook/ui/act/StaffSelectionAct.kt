/*
 * Runs a staff picker that shows one StaffFm fragment per breadcrumb level and collects the chosen
 * staff in ArcStaffSelectVM's LiveData list. A change to that list updates the count label and
 * enables the OK button. The search bar opens SearchStaffMultiSelectAct and hands it this view
 * model through a static field. OK returns the selected staff IDs as a string list.
 */
package com.dortano.haoban.phonebook.ui.act

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.single.StaffFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.search.SearchStaffMultiSelectAct
import org.jetbrains.anko.startActivityForResult

class StaffSelectionAct : AbstractArcAct<StaffSelectionAct.ArcStaffSelectVM>() {

    override fun getLayoutId(): Int {
        return R.layout.act_staff_multi_select
    }

    override fun getFragmentContainerId(): Int {
        return R.id.frame_layout
    }

    override fun createFragment(crumb: BreadCrumb): Fragment {
        return StaffFm().also {
            // Copies the launch extras so each fragment gets the request and option keys, plus its
            // own breadcrumb under KEY_BREAD_CRUMB.
            val args = Bundle(intent.extras)
            args.putParcelable(KeyConst.KEY_BREAD_CRUMB, crumb)
            it.arguments = args
        }
    }

    override val vm: ArcStaffSelectVM by lazy {
        ArcStaffSelectVM(application, req, option)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shows zero before the first selection, because the LiveData holds no value until
        // something is added.
        findViewById<TextView>(R.id.tv_select_count).text =
                getString(R.string.selected_staff_size, "0")

        // Runs on every assignment of the list; OK is enabled only while at least one item is
        // selected.
        vm.mSelectedItems.observe(this, Observer {
            findViewById<Button>(R.id.bt_ok)
                .isEnabled = it.isNotEmpty()

            findViewById<TextView>(R.id.tv_select_count)
                .text = getString(R.string.selected_staff_size, it.size.toString())
        })

        findViewById<FrameLayout>(R.id.search_bar).setOnClickListener {
            // Picks made on the search screen then go into this same selection list.
            SearchStaffMultiSelectAct.pvm = vm
            // request code for the search screen
            startActivityForResult<SearchStaffMultiSelectAct>(
                1000,
                KeyConst.KEY_ENTERPRISE to req.enterprise,
                KeyConst.KEY_STAFF_OPTION to option
            )
        }

        findViewById<Button>(R.id.bt_ok).setOnClickListener {
            // If nothing was ever selected the value is null, so the tap neither sets a result nor
            // finishes.
            vm.mSelectedItems.value?.let {
                // Every item must be an HBStaff or the cast throws; null staffIds are dropped, so
                // three picks with one missing ID return two IDs.
                val data = it.map { staff ->
                    (staff as HBStaff).staffId
                }.filterNotNull()
                    .toList()
                val intent = Intent().apply { putStringArrayListExtra(KeyConst.KEY_STAFF, ArrayList(data)) }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


    class ArcStaffSelectVM(app: Application, req: CrumbRequest, option: Option) : AbstractArcVM(app, req, option) {

        val mSelectedItems = MutableLiveData<List<Any>>()

        fun check(item: Any, isChecked: Boolean) {
            if (isChecked) {
                addItem(item)
            } else {
                remove(item)
            }
        }

        fun addItem(item: Any) {
            // The first add creates the list; later adds change that same list in place and assign
            // it again so observers fire.
            val curritems = mSelectedItems.value as? MutableList ?: mutableListOf()
            curritems.add(item)
            mSelectedItems.value = curritems
        }

        fun remove(item: Any) {
            // Removing before any add finds no list and does nothing.
            val currItems = mSelectedItems.value as? MutableList
            currItems?.let {
                it.remove(item)
                mSelectedItems.value = it
            }
        }

        fun isSelected(item: Any): Boolean {
            // Returns false until the first item is added.
            return mSelectedItems.value?.contains(item) ?: false
        }
    }


    companion object {
        /**
         * Passes an Option with a fixed title string, and the caller gets the result through
         * requestCode.
         */
        fun start(navigator: INavigator, req: CrumbRequest, requestCode: Int) {
            navigator.startForResult(
                StaffSelectionAct::class.java, requestCode, createBundleFromPairs(
                    KeyConst.KEY_CRUMB_REQUEST to req,
                    KeyConst.KEY_STAFF_OPTION to Option("选择店员")
                )
            )
        }
    }
}
