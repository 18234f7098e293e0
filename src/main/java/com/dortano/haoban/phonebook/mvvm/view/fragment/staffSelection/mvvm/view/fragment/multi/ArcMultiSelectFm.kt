/*
 * Lets the user pick stores, groups, departments and brands while moving through a bread-crumb
 * hierarchy, and returns the picks to the hosting activity. A lazily built AbstractArcVM, made
 * from the crumb request and option in the fragment arguments, is shared by every step. Its
 * transaction LiveData sets the crumb bar and decides which child list fragment is shown. Crumb
 * clicks and back presses are passed to it. onConfirm collects the selections of every per-level
 * view model into four typed lists and finishes the activity with them.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.multi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dortano.haoban.phonebook.BackPressHandler
import com.dortano.haoban.phonebook.addOnBackPressedCallback
import androidx.fragment.app.Fragment

import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.activity.SelectionRequestAct
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM

class ArcMultiSelectFm : Fragment(), SelectionRequestAct.ISelectionRequest {
    val option: Option by lazy {
        arguments!!.getParcelable<Option>(KeyConst.KEY_STAFF_OPTION)
    }

    /**
     * Touching vm first resolves req and option, so the arguments must already hold both
     * parcelables before vm is first used.
     */
    val vm: AbstractArcVM by lazy {
        val application = requireActivity().application
        val option = this.option
        AbstractArcVM(application, req, option)
    }

    val req: CrumbRequest by lazy {
        arguments!!.getParcelable<CrumbRequest>(KeyConst.KEY_CRUMB_REQUEST)
    }

    override fun startSearch() {
        Toast.makeText(requireContext(), "暂不支持搜索", 0).show()
    }

    override fun onConfirm() {
        val storeList = ArrayList<HBStore>()
        val groupList = ArrayList<HBGroup>()
        val departmentList = ArrayList<HBDepartment>()
        val brandList = ArrayList<HBBrand>()

        // Each entry of vm.vms contributes, including levels whose fragments are hidden. Items of
        // other types are dropped by the type filters, and repeats across levels are not merged.
        for ((_, value) in vm.vms) {
            // Inside the loop this local hides the fragment's vm field.
            val vm = value
            storeList.addAll(vm.selectedItems.filterIsInstance<HBStore>())
            groupList.addAll(vm.selectedItems.filterIsInstance<HBGroup>())
            departmentList.addAll(vm.selectedItems.filterIsInstance<HBDepartment>())
            brandList.addAll(vm.selectedItems.filterIsInstance<HBBrand>())
        }

        val intent = Intent()
        intent.putParcelableArrayListExtra(KeyConst.KEY_DEPARTMENT_LIST, departmentList)
        intent.putParcelableArrayListExtra(KeyConst.KEY_GROUP_LIST, groupList)
        intent.putParcelableArrayListExtra(KeyConst.KEY_STORE_LIST, storeList)
        intent.putParcelableArrayListExtra(KeyConst.KEY_BRAND_LIST, brandList)
        // The result is set before finish so the caller receives RESULT_OK with the four lists.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * With no container no view is inflated, and the layout is not attached here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        container?.inflate(R.layout.fm_arc_selection, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<BreadCrumbView>(R.id.bread_crumb).setOnCrumbClickListener {
            // The value the crumb bar passes to the click callback goes to vm.subToIndex.
            vm.subToIndex(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().addOnBackPressedCallback(object : BackPressHandler {
            // Whatever vm.onBackPressed returns is handed back to the activity's back handler.
            override fun handleOnBackPressed(): Boolean = vm.onBackPressed()
        })

        // Each crumb shows its level's list (one fragment per crumb id); levels cut off the crumbs go.
        vm.transaction.observe(viewLifecycleOwner, androidx.lifecycle.Observer { tran ->
            view!!.findViewById<BreadCrumbView>(R.id.bread_crumb).setCrumbs(tran.titles)
            val crumb = tran.display.obj
            val fm = childFragmentManager
            fm.beginTransaction().apply {
                // Hiding every child first leaves only the current level visible once the
                // transaction commits.
                fm.fragments.forEach { hide(it) }
                // A fragment tagged with crumb.id is reused, so the list state of a level
                // revisited through the crumbs is kept.
                fm.findFragmentByTag(crumb.id)?.let { show(it) } ?: add(R.id.frame_layout, AbstractArcComponentMultiFm(vm.getVM(crumb)).apply {
                    // The parent's arguments are copied into a new Bundle, so adding the crumb
                    // does not change this fragment's own arguments.
                    arguments = Bundle(this@ArcMultiSelectFm.arguments).apply { putParcelable(KeyConst.KEY_BREAD_CRUMB, crumb) }
                }, crumb.id)
                // Removals go into the same transaction, so hiding, showing and dropping fragments
                // are committed together.
                tran.removed?.forEach { node -> fm.findFragmentByTag(node.obj.id)?.let { remove(it) } }
            }.commit()
        })
    }
}
