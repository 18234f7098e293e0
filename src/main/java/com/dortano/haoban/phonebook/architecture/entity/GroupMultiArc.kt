/*
 * Multi-select node for a user group, taking title and id from the group's department fields and
 * building the selection fragment that shares the given vm.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.multi.AbstractArcComponentMultiFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm

/**
 * 用户组架构, 用于多选
 *
 * @property group 用户组数据
 * @param vm 数据存储器
 */
data class GroupMultiArc(private var group: HBGroup
                         , private val vm: AbstractComponentVm): IArchitecture<HBGroup>() {

    /**
     * Each call creates a fresh fragment with the same vm; because this is a data class, equality
     * and hashing also compare vm.
     */
    override fun createFragment(args: Bundle?): Fragment = AbstractArcComponentMultiFm(vm).apply {
        arguments = args
    }

    override fun getTitle(): String? = group.departmentName

    override fun getId(): String? = group.departmentId

    override fun realObject(): HBGroup = group

    override fun isManager(): Boolean = group.isOperPression
}
