/*
 * Exposes an HBBrand through IArchitecture in the same way as BrandArchitecture, and also holds a
 * view model that it hands to each fragment it creates.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.multi.AbstractArcComponentMultiFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm

/**
 * Not a data class, so two instances around the same brand are not equal.
 */
class BrandMultiArc(private val brand: HBBrand,
                    private val vm: AbstractComponentVm
) : IArchitecture<HBBrand>() {

    /**
     * Each call makes a new fragment that shares the same vm, and args is attached unchanged, null
     * included.
     */
    override fun createFragment(args: Bundle?): Fragment {
        return AbstractArcComponentMultiFm(vm).also {
            it.arguments = args
        }
    }


    override fun getTitle(): String? = brand.name
    override fun getId(): String? = brand.groupId
    override fun realObject(): HBBrand = brand

    override fun isManager(): Boolean = brand.isOperPression
}
