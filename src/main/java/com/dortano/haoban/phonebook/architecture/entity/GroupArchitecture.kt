/*
 * Adapts a non-null user group into an architecture node, using the group's department name and id
 * as title and id and its operation-permission flag as manager status.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.phonebook.architecture.IArchitecture

data class GroupArchitecture(private var group: HBGroup): IArchitecture<HBGroup>() {
    override fun createFragment(args: Bundle?): Fragment {
        TODO("not implemented")
    }

    override fun getTitle(): String? = group.departmentName

    override fun getId(): String? = group.departmentId

    override fun realObject(): HBGroup = group

    override fun isManager(): Boolean = group.isOperPression
}
