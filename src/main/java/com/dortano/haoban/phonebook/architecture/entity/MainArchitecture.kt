/*
 * Root node of the architecture path: its title is the home page string resource, and it carries
 * no real entity.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.IArchitecture

class MainArchitecture: IArchitecture<Any>() {
    override fun createFragment(args: Bundle?): Fragment {
        TODO("not implemented")
    }

    override fun getTitle(): String = HBApp.getString(R.string.home_page)

    /**
     * A new object on each call, so two results never compare equal.
     */
    override fun realObject(): Any = Any()

    override fun getId(): String = ""
}
