/*
 * Lets the user pick staff by walking a department tree one level at a time, with a breadcrumb
 * trail for stepping back. ArcStaffSelectVM emits transactions. Each one sets the breadcrumb
 * titles, adds a child LevelFm for the shown crumb if no child carries its id as tag, and removes
 * the children of dropped crumbs. Every LevelFm reads the parent's VM, so ticks made at any level
 * land in one shared mSelectedItems list, whose size is pushed to the host activity. On confirm
 * the ticked staff ids become the activity's result, and an OK result from the search activity is
 * passed straight through.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.single

import com.dortano.haoban.phonebook.addOnBackPressedCallback
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.IDepartment
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.ClerkType
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.GroupType
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.activity.SelectionRequestAct
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.search.ArcSearchAct

import java.util.ArrayList

import org.jetbrains.anko.internals.AnkoInternals

class ArcStaffSelectFm : Fragment(), SelectionRequestAct.ISelectionRequest {

    /**
     * Read on first use, so arguments must be set by then; arguments!! throws if they are not.
     */
    val option by lazy { arguments!!.getParcelable<Option>(KeyConst.KEY_STAFF_OPTION) }
    val req by lazy { arguments!!.getParcelable<CrumbRequest>(KeyConst.KEY_CRUMB_REQUEST) }
    /**
     * Keyed by crumb id and filled in getFragment, so a crumb seen before gets its earlier
     * fragment back instead of a new one.
     */
    val fms = hashMapOf<String, Pair<AbstractComponentVm, Fragment>>()

    class ArcStaffSelectVM(app: Application, req: CrumbRequest, option: Option) :
            AbstractArcVM(app, req, option) {

        // One selection list shared by every level; it stays null until the first addItem.
        val mSelectedItems = MutableLiveData<MutableList<Any>>()

        fun check(item: Any, isChecked: Boolean) {
            if (isChecked) addItem(item) else remove(item)
        }

        // Reassigning the same list is what makes observers fire; for example, adding to an empty
        // selection pushes a count of 1 to the activity.
        fun addItem(item: Any) {
            val l = mSelectedItems.value ?: mutableListOf()
            l.add(item)
            mSelectedItems.value = l
        }

        // Does nothing while nothing has been selected yet; List.remove drops only the first equal
        // element.
        fun remove(item: Any) {
            val l = mSelectedItems.value
            if (l != null) {
                l.remove(item)
                mSelectedItems.value = l
            }
        }

        // False while the selection is still null.
        fun isSelected(item: Any) = mSelectedItems.value?.contains(item) ?: false
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Returns no view when there is no container; attachToRoot is false because the fragment
        // manager attaches the view.
        return container?.inflate(R.layout.fm_arc_selection, false)
    }

    val vm by lazy {
        ArcStaffSelectVM(requireActivity().application, req, option)
    }

    /**
     * The host activity's VM, used for the selected count; the first access throws if the host is
     * not a SelectionRequestAct.
     */
    val rvm by lazy {
        (requireActivity() as? SelectionRequestAct)?.vm ?: throw RuntimeException("activity 必须实现 SelectionRequestAct")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A crumb tap asks the VM to cut the trail back to that index, and the result comes back
        // through the transaction observer below.
        view.findViewById<BreadCrumbView>(R.id.bread_crumb).setOnCrumbClickListener { vm.subToIndex(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().addOnBackPressedCallback {
            vm.onBackPressed()
        }

        vm.transaction.observe(viewLifecycleOwner, Observer {
            view!!.findViewById<BreadCrumbView>(R.id.bread_crumb)
                    .setCrumbs(it.titles)

            // The shown crumb's object id is the child tag, and it decides whether to add a
            // fragment or reuse one. On first open nothing has that tag, so one is added; going
            // back to a crumb whose fragment still exists adds nothing and only removes the deeper
            // levels.
            val tag = it.display.obj.id
            val fm = childFragmentManager
            val item = fm.findFragmentByTag(tag)

            fm.beginTransaction().apply {
                if (item == null) {
                    add(R.id.frame_layout, getFragment(it.display.obj), tag)
                }
                // Fragments of dropped crumbs are removed in the same transaction, and ids with no
                // fragment are skipped. Their fms entries stay, so getFragment can hand the same
                // instance back later.
                it.removed?.forEach {
                    val removed = fm.findFragmentByTag(it.obj.id)
                    if (removed != null) {
                        remove(removed)
                    }
                }
                commit()
            }
        })

        vm.mSelectedItems.observe(viewLifecycleOwner, Observer {
            // Keeps the activity's selected count in step with every add or remove.
            rvm.selectedCount.value = it.size
        })
    }

    /** The level of crumb [d]: the one made before for its id (kept with its VM), else a new one. */
    private fun getFragment(d: BreadCrumb): Fragment =
            fms[d.id]?.second ?: createFragment(d).also { fms[d.id] = vm.getVM(d) to it }

    /** A level of the tree for [crumb], with this picker's arguments (request, option) and the crumb. */
    private fun createFragment(crumb: BreadCrumb): Fragment = LevelFm().apply {
        // Copied with the Bundle copy constructor, so the parent's own arguments are not changed
        // by the added crumb.
        arguments = Bundle(this@ArcStaffSelectFm.arguments).apply { putParcelable(KeyConst.KEY_BREAD_CRUMB, crumb) }
    }

    /** One level inside ArcStaffSelectFm: a department opens the next level, a staff row is ticked into the picker's selection. */
    class LevelFm : AbstractArcComponentSingleFm<AbstractComponentVm>() {

        /**
         * The cast throws unless this level is a child of ArcStaffSelectFm.
         */
        override val pvm: ArcStaffSelectVM by lazy { (parentFragment as ArcStaffSelectFm).vm }

        override fun onActivityCreatedInternal(savedInstanceState: Bundle?) {
            // every IDepartment shares one view type, as in StaffFm
            adapter.mViewType = object : MultiTypeAdapter.IViewType {
                // Because every department subclass maps to IDepartment's key, the single
                // IDepartment registration below serves all of them.
                override fun getKey(clazz: Class<*>): Int =
                        System.identityHashCode(if (IDepartment::class.java.isAssignableFrom(clazz)) IDepartment::class.java else clazz)
            }
            // Tapping a department descends one level through the parent VM.
            adapter.register(IDepartment::class.java, GroupType(false, { dept: IDepartment -> pvm.nextLevel(dept) }))
            // A staff row's ticked state comes from isSelected, and toggling it goes to check,
            // which adds or removes the staff in the shared list.
            adapter.register(HBStaff::class.java, ClerkType({ pvm.isSelected(it) }) { staff, select -> pvm.check(staff, select) })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_SEARCH -> {
            }
            REQUEST_ARC_SEARCH -> {
                // The search activity's data becomes the picker's result unchanged, and the picker
                // closes.
                requireActivity().setResult(Activity.RESULT_OK, data)
                requireActivity().finish()
            }
        }
    }

    companion object {

        const val REQUEST_ARC_SEARCH = 1001
        const val REQUEST_CODE_SEARCH = 1000
    }

    override fun startSearch() {
        // For TYPE_STAFF the call does nothing; otherwise search opens with the request's
        // enterprise and the option's mode.
        if (option.type != Option.TYPE_STAFF)
            startActivityForResult(
                AnkoInternals.createIntent(
                    requireActivity(), ArcSearchAct::class.java,
                    arrayOf<Pair<String, Any?>>(KeyConst.KEY_ENTERPRISE to req.enterprise, KeyConst.KEY_MODE to option.mode)
                ), REQUEST_ARC_SEARCH
            )
    }

    override fun onConfirm() {
        // With nothing ever selected the value is null, so no result is set and the activity stays
        // open.
        vm.mSelectedItems.value?.run {
            // Every selected item is cast to HBStaff, and a non-staff item would throw. Staff with
            // a null staffId are dropped; for example, staff with ids "7" and null give ["7"].
            val staffs = map { it as HBStaff }
                    .map { it.staffId }
                    .filterNotNull()
                    .toList()

            requireActivity().apply {
                setResult(
                        Activity.RESULT_OK, Intent().apply {
                    putStringArrayListExtra(KeyConst.KEY_STAFF, ArrayList(staffs))
                })
                finish()
            }
        }
    }
}
