/*
 * Adapts a SharedEnterprise to the IArchitecture contract, with the enterprise name serving as
 * title and the enterprise id as identifier.
 */
package com.dortano.haoban.phonebook.architecture.entity.shared

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.phonebook.architecture.IArchitecture

data class SharedEnterpriseArchitecture(private var enterprise: SharedEnterprise? = null) :
    IArchitecture<SharedEnterprise>() {
    override fun createFragment(args: Bundle?): Fragment {
        TODO("not implemented")
    }

    override fun getTitle() = enterprise?.enterpriseName

    /**
     * Null when no enterprise was supplied, because the constructor default is null.
     */
    override fun getId() = enterprise?.enterpriseId

    override fun realObject() = enterprise
}
