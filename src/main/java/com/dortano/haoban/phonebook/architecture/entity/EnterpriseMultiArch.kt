/*
 * Multi-select node for an enterprise, exposing its name and id and creating the selection
 * fragment bound to the given vm.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.multi.AbstractArcComponentMultiFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm

/**
 * 多选的Enterprise
 *
 * @param enterprise 企业数据
 * @param vm 数据存储
 */
class EnterpriseMultiArch(private var enterprise: HBEnterprise? = null
                          , private val vm: AbstractComponentVm): IArchitecture<HBEnterprise>() {
    /**
     * Each call returns a new fragment sharing this node's vm and carrying args as its arguments.
     */
    override fun createFragment(args: Bundle?): Fragment = AbstractArcComponentMultiFm(vm).apply {
        arguments = args
    }

    /**
     * Null when enterprise is left at its null default; unlike the data-class nodes, this class
     * compares instances by identity.
     */
    override fun getTitle(): String? = enterprise?.enterpriseName

    override fun getId(): String? = enterprise?.enterpriseId

    override fun realObject(): HBEnterprise? = enterprise
}
