/*
 * Adapts an HBBrand to IArchitecture, taking the title from name, the id from groupId and the
 * manager flag from isOperPression.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.phonebook.architecture.IArchitecture

/**
 * As a data class, equality follows the wrapped brand.
 */
data class BrandArchitecture(private val brand: HBBrand) : IArchitecture<HBBrand>() {
    override fun createFragment(args: Bundle?): Fragment {
        TODO("not implemented")
    }

    override fun getTitle(): String? = brand.name
    override fun getId(): String? = brand.groupId
    override fun realObject(): HBBrand = brand

    override fun isManager(): Boolean = brand.isOperPression
}
