/*
 * Configures a list fragment that shows departments and staff for the hosting StaffSelectionAct.
 * It registers one item type per kind on the adapter, and both forward user actions to pvm.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.single

import android.os.Bundle

import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.IDepartment
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.ClerkType
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.GroupType
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm
import com.dortano.haoban.phonebook.ui.act.StaffSelectionAct

class StaffFm : AbstractArcComponentSingleFm<AbstractComponentVm>() {
    override val pvm by lazy {
        // Resolved on first access. A null or different activity throws, so pvm must not be read
        // before the fragment is attached.
        if (activity is StaffSelectionAct) {
            (activity as StaffSelectionAct).vm
        } else {
            throw RuntimeException("activity is not StaffSelectionAct")
        }
    }

    override fun onActivityCreatedInternal(savedInstanceState: Bundle?) {
        // all IDepartment implementations share one view type
        adapter.mViewType = object : MultiTypeAdapter.IViewType {
            override fun getKey(clazz: Class<*>): Int {
                return if (IDepartment::class.java.isAssignableFrom(clazz)) {
                    // Any concrete department class yields the same key as IDepartment::class.java
                    // itself, which is the class the department item type is registered under
                    // below.
                    System.identityHashCode(IDepartment::class.java)
                } else {
                    System.identityHashCode(clazz)
                }
            }
        }
        val groupType = GroupType(false, { dept: IDepartment -> pvm.nextLevel(dept) })
        adapter.register(IDepartment::class.java, groupType)

        // The first lambda reports a staff member's checked state. The second passes the staff and
        // the new flag to pvm.check.
        val clerkType = ClerkType({ it: HBStaff -> pvm.isSelected(it) }) { staff: HBStaff, select: Boolean ->
            pvm.check(staff, select)
        }
        adapter.register(HBStaff::class.java, clerkType)
    }
}
