/*
 * Multi-select node for a store, reading name, id and operation-permission flag from the store and
 * building the selection fragment bound to the given vm.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.multi.AbstractArcComponentMultiFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm

data class StoreMultiArc(var store: HBStore,
                         private val vm: AbstractComponentVm) : IArchitecture<HBStore>() {
    /**
     * Every call yields a new fragment sharing vm, with args as its arguments; store stays public
     * and reassignable.
     */
    override fun createFragment(args: Bundle?): Fragment = AbstractArcComponentMultiFm(vm).apply {
        arguments = args
    }

    override fun getTitle(): String? = store.storeName

    override fun getId(): String? = store.storeId

    override fun realObject(): HBStore = store

    override fun isManager(): Boolean = store.isOperPression
}
