/*
 * Adapts a SharedGroup to IArchitecture, using the group name as the title.
 */
package com.dortano.haoban.phonebook.architecture.entity.shared

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dortano.haoban.base.entitiy.shared.SharedGroup
import com.dortano.haoban.phonebook.architecture.IArchitecture

data class SharedGroupArchitecture(var group: SharedGroup? = null) : IArchitecture<SharedGroup>() {
    override fun createFragment(args: Bundle?): Fragment {
        TODO("not implemented")
    }

    override fun getTitle() = group?.name

    /**
     * The group is identified by its chainId. Because group is a public var, the title and id
     * follow whatever group is assigned later.
     */
    override fun getId() = group?.chainId

    override fun realObject() = group
}
