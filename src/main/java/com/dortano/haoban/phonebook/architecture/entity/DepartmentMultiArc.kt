/*
 * Wraps one department as a multi-select architecture node, exposing its name, id and
 * operation-permission flag and building the selection fragment that shares the given view model.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.multi.AbstractArcComponentMultiFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm

/**
 * Department架构
 *
 * @param department 部门数据
 * @param vm 数据存储器
 */
data class DepartmentMultiArc(var department: HBDepartment
                              , private val vm: AbstractComponentVm): IArchitecture<HBDepartment>() {
    /**
     * Each call builds a new fragment handed the same vm instance, with args attached as its
     * arguments, so every fragment made by this node shares one store.
     */
    override fun createFragment(args: Bundle?): Fragment = AbstractArcComponentMultiFm(vm).apply {
        arguments = args
    }

    override fun getTitle(): String? = department.departmentName

    override fun getId(): String? = department.departmentId

    override fun realObject(): HBDepartment = department

    override fun isManager(): Boolean = department.isOperPression
}
