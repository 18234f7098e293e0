/*
 * Shows the phone book as a pull-to-refresh RecyclerView whose rows come from
 * PhoneBookFmVM.mDataList and are drawn by one MultiTypeAdapter, with a registered item type per
 * row class. Row clicks start other activities. Adding staff and creating an enterprise use
 * startActivityForResult, and onActivityResult then passes the chosen staff to the view model or
 * starts a refresh. A refresh clears the adapter and calls vm.onRefresh; observers of the view
 * model's LiveData fill the list, stop the spinner, and show add and delete prompts. vm and srl
 * are set only in onViewCreated, so callbacks that use them need the view to have been created
 * first.
 */
package com.dortano.haoban.phonebook

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.api.ISearchService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.IDepartment
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.FragmentNavigator
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.SwipeMenuLayout
import com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.DepartmentManagementActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.EnterpriseCreateActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.EnterpriseManagementActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreManagerActivity
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.view.activity.SharedMainActivity
import com.dortano.haoban.phonebook.mvvm.viewModel.PhoneBookFmVM
import com.dortano.haoban.phonebook.ui.act.OnlyDisplayArcAct
import com.dortano.haoban.phonebook.ui.act.StaffSelectionAct
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelveto.lib.dialog.AlertDialog
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity

class PhoneBookFm : Fragment() {

    /**
     * Built in onViewCreated, so reading it earlier, for example from a delete callback or
     * onActivityResult, throws UninitializedPropertyAccessException.
     */
    private lateinit var vm: PhoneBookFmVM

    private val adapter = MultiTypeAdapter().apply {

        // every IDepartment implementation shares one view type
        mViewType = object : MultiTypeAdapter.IViewType {
            // For any class that IDepartment is assignable from, the key is the identity hash of
            // the IDepartment class object rather than of the concrete class; every other class is
            // keyed by the identity hash of its own class object.
            override fun getKey(clazz: Class<*>): Int =
                if (IDepartment::class.java.isAssignableFrom(clazz))
                    System.identityHashCode(IDepartment::class.java)
                else
                    System.identityHashCode(clazz)
        }

        // A row click starts OnlyDisplayArcAct with a CrumbRequest holding only the enterprise;
        // the manage action passes the same enterprise to EnterpriseManagementActivity.
        register(
            EnterpriseType.Enterprise::class.java,
            EnterpriseType(
                listener = {
                    OnlyDisplayArcAct.start(FragmentNavigator(this@PhoneBookFm), CrumbRequest(enterprise = it))
                },

                manage = {
                    EnterpriseManagementActivity.start(FragmentNavigator(this@PhoneBookFm), it)
                }
            ))

        register(
            ClerkTitle.Option::class.java,
            ClerkTitle(
                listener = {
                    LoginInformation.enterprise?.let {
                        // Does nothing when LoginInformation.enterprise is null; otherwise
                        // onActivityResult matches the result by REQUEST_ADD_STAFF.
                        StaffSelectionAct.start(FragmentNavigator(this@PhoneBookFm), CrumbRequest(it), REQUEST_ADD_STAFF)
                    }
                }))

        register(
            ClerkType.Staff::class.java,
            ClerkType(
                listener = {
                    requireActivity().startActivity<BusinessCardActivity>(
                        KeyConst.KEY_STAFF to it
                    )
                },
                delListener = { staff, i ->
                    val ctx = context ?: throw NullPointerException()
                    AlertDialog.Builder(ctx)
                        .setTitle("提示")
                        .setMessage("确认删除成员")
                        .setPositiveButton(R.string.ok_button,
                            AlertDialog.OnClickListener { dialog ->
                                dialog.dismiss()
                                // Runs only after the user confirms, and i is the row's adapter
                                // position, which the delete observer later uses as the index to
                                // remove.
                                vm.removeContacts(staff.topContactsId, i)
                            })
                        .setNegativeButton(R.string.cancel,
                            AlertDialog.OnClickListener { dialog ->
                                dialog.dismiss()
                            })
                        .build()
                        .show()
                }))

        register(
            DepartmentType.LowerLevel::class.java,
            DepartmentType(
                listener = { dept, ept ->
                    if (dept is HBStore) {
                        // The HBStore and HBDepartment branches build the same CrumbRequest from
                        // ept and the breadcrumb; an IDepartment of any other type makes the click
                        // do nothing.
                        OnlyDisplayArcAct.start(
                            FragmentNavigator(this@PhoneBookFm),
                            CrumbRequest(ept, dept.getBreadCrumb())
                        )
                    } else if (dept is HBDepartment) {
                        OnlyDisplayArcAct.start(
                            FragmentNavigator(this@PhoneBookFm),
                            CrumbRequest(ept, dept.getBreadCrumb())
                        )
                    }
                },
                manager = { dept, ept ->
                    if (dept is HBStore) {
                        // Only the manage action differs by type: stores go to
                        // StoreManagerActivity and departments to DepartmentManagementActivity.
                        StoreManagerActivity.start(FragmentNavigator(this@PhoneBookFm), ept, dept.getBreadCrumb())
                    } else if (dept is HBDepartment) {
                        DepartmentManagementActivity.start(FragmentNavigator(this@PhoneBookFm), ept, dept.getBreadCrumb())
                    }
                }))

        register(
            ShareEnterpriseTitle.Title::class.java,
            ShareEnterpriseTitle())

        register(
            ShareEnterpriseType.Enterprise::class.java,
            ShareEnterpriseType {
                // Only relationId is passed on, under KEY_RELATION_ID.
                requireActivity().startActivity<SharedMainActivity>(
                    KeyConst.KEY_RELATION_ID to it.relationId)
            })

        register(
            SpaceType.Option::class.java,
            SpaceType())

        register(
            EmptyType.Option::class.java,
            EmptyType {
                // Started from the fragment itself, so the result comes to this fragment's
                // onActivityResult under REQUEST_ADD_ETP, which refreshes the list.
                startActivityForResult(
                    AnkoInternals.createIntent(requireActivity(), EnterpriseCreateActivity::class.java, arrayOf()),
                    REQUEST_ADD_ETP
                )
            })
    }

    private lateinit var srl: SmartRefreshLayout

    private var scrollToStaff = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null container no view is returned, and onViewCreated is not called.
        return container?.inflate(R.layout.fm_contacts, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new PhoneBookFmVM is created each time the view is created, so its data does not carry
        // over when the view is rebuilt.
        vm = PhoneBookFmVM(requireActivity().application)

        view.findViewById<View>(R.id.search_bar)
            ?.setOnClickListener {
                ServiceFactory
                    .alias(ISearchService::class)
                    .start(FragmentNavigator(this), 2)
            }

        srl = view.findViewById(R.id.refreshLayout)

        with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
            // Keeps up to 10 off-screen item views before they go back to the recycled pool.
            setItemViewCacheSize(10)
            adapter = this@PhoneBookFm.adapter
            addOnItemTouchListener(SwipeMenuLayout.ItemTouchListener())
            addItemDecoration(PhoneBookDecoration(requireContext()))
        }

        srl.apply {
            setOnRefreshListener {
                // Clearing first removes the old rows while loading, and the mDataList observer
                // fills the list again.
                adapter.setData(null)
                vm.onRefresh()
            }
        }

        // autoRefresh runs the refresh listener above, so a successful add reloads the whole list.
        bindPrompt(
            vm.mAddStateLiveData,
            "添加成功",
            task = {
                srl.autoRefresh()
                scrollToStaff = true
            }
        )

        bindPrompt(
            vm.mDelStateLiveData,
            "删除成功",
            task = {
                if (it is Int)
                    with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
                        (adapter as? MultiTypeAdapter)?.let { adapter ->
                            val data = adapter.data?.toMutableList()
                            // it is the position that removeContacts was given; with 5 rows and it
                            // = 2, the copy drops index 2, leaving 4 rows, and the row formerly at
                            // 3 moves to 2.
                            data?.removeAt(it)
                            adapter.setData(data, false)
                            // Only the removed row is reported to the RecyclerView, rather than
                            // the whole list being redrawn.
                            adapter.notifyItemRemoved(it)
                        }
                    }
            }
        )

        vm.mDataList.observe(viewLifecycleOwner, Observer<List<Any>> {
            // The adapter gets its own mutable copy, not the list that the view model posted.
            val list = it.toMutableList()

            adapter.setData(list)

            view.requestLayout()
        })

        vm.mRefreshLiveData.observe(viewLifecycleOwner, Observer {
            // Only a state other than the start state ends the refresh spinner. The start state
            // leaves the spinner running.
            if (it.type != State.STATE_START) {
                // Errors and success both stop the spinner, so a failed load does not leave it
                // running.
                srl.finishRefresh()
            }
        })

        vm.mEnterpriseLiveData.observe(viewLifecycleOwner, Observer {
            // Any emitted enterprise value, whatever its content, starts a full refresh.
            srl.autoRefresh()
        })
    }

    @SuppressLint("AutoDispose")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_ADD_STAFF) {
            // The staff arrive as a string array list under KEY_STAFF; when the extra is missing,
            // addContacts is not called.
            data?.getStringArrayListExtra(KeyConst.KEY_STAFF)?.let {
                vm.addContacts(it)
            }
        } else if (requestCode == REQUEST_ADD_ETP) {
            srl.autoRefresh()
        }
    }

    companion object {
        /**
         * These codes tie the two startActivityForResult paths to their branches in
         * onActivityResult; the search start's value 2 is not handled there.
         */
        const val REQUEST_ADD_STAFF = 1000
        const val REQUEST_ADD_ETP = 1001
    }
}
