/*
 * Wraps a SharedBreadCrumb as an IArchitecture node, using its name as title and its id as
 * identifier; each accessor returns null while no crumb is held.
 */
package com.dortano.haoban.phonebook.architecture.entity.shared

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.phonebook.architecture.IArchitecture

data class SharedBreadCrumbArchitecture(private var breadCrumb: SharedBreadCrumb? = null) :
    IArchitecture<SharedBreadCrumb>() {
    override fun createFragment(args: Bundle?): Fragment {
        TODO("not implemented")
    }

    override fun getTitle() = breadCrumb?.name

    override fun getId() = breadCrumb?.id

    override fun realObject() = this.breadCrumb
}
