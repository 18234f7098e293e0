/*
 * Adapts a nullable enterprise into an architecture node, reading its name and id; it does not
 * override manager status.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.phonebook.architecture.IArchitecture

data class EnterpriseArchitecture(private var enterprise: HBEnterprise? = null): IArchitecture<HBEnterprise>() {
    override fun createFragment(args: Bundle?): Fragment {
        TODO("not implemented")
    }

    /**
     * Both title and id are null while enterprise is null, its default constructor value.
     */
    override fun getTitle(): String? = enterprise?.enterpriseName

    override fun getId(): String? = enterprise?.enterpriseId

    override fun realObject(): HBEnterprise? = enterprise
}
