/*
 * Single-choice department picker for GroupSingleSelectionAct. All departments share one row type.
 * Tapping a store returns it as the activity's result and closes the activity, while tapping any
 * other department descends through the activity's VM. The select callback handed to GroupType
 * returns whichever department it is given in the same way.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.single

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.IDepartment
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.GroupType
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm
import com.dortano.haoban.phonebook.ui.act.GroupSingleSelectionAct

class GroupFm : AbstractArcComponentSingleFm<AbstractComponentVm>() {

    /**
     * The first access throws unless the host activity is a GroupSingleSelectionAct.
     */
    override val pvm: AbstractArcVM by lazy {
        ((activity as? GroupSingleSelectionAct)
                ?: throw RuntimeException("activity is not GroupSingleSelectionAct")).vm
    }


    override fun onActivityCreatedInternal(savedInstanceState: Bundle?) {
        // all departments share one view type
        adapter.mViewType = object : MultiTypeAdapter.IViewType {
            override fun getKey(clazz: Class<*>): Int {
                // Any IDepartment subtype gets IDepartment's key, so the one registration below
                // covers stores and other departments alike.
                return if (IDepartment::class.java.isAssignableFrom(clazz)) System.identityHashCode(IDepartment::class.java) else System.identityHashCode(clazz)
            }
        }

        val select: (IDepartment) -> Unit = { dept ->
            requireActivity().apply {
                // The department is put in the intent as a Parcelable, so this cast throws for an
                // implementation that is not Parcelable.
                setResult(Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_SELECT_GROUP, dept as Parcelable))
                finish()
            }
        }

        val delegate = GroupType(
            next = { dept ->
                if (dept is HBStore) {
                    select(dept)
                } else {
                    pvm.nextLevel(dept)
                }
            },
            select = select)

        adapter.register(IDepartment::class.java, delegate)
    }
}
