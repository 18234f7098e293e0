/*
 * Adapts an HBDepartment to IArchitecture, taking the title, id and manager flag from the
 * department.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.phonebook.architecture.IArchitecture

/**
 * department is a var, so reassigning it changes the title, id, equals and hashCode of this data
 * class.
 */
data class DepartmentArchitecture(var department: HBDepartment) : IArchitecture<HBDepartment>() {
    override fun createFragment(args: Bundle?): Fragment {
        TODO("not implemented")
    }

    override fun getTitle(): String? = department.departmentName
    override fun getId(): String? = department.departmentId

    override fun isManager(): Boolean = department.isOperPression

    override fun realObject(): HBDepartment = department
}
