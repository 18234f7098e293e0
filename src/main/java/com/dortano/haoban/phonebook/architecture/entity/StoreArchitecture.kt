/*
 * Adapts a mutable store reference into an architecture node; title, id and manager flag are read
 * from the current store on each call, so reassigning store changes them.
 */
package com.dortano.haoban.phonebook.architecture.entity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.phonebook.architecture.IArchitecture

data class StoreArchitecture(var store: HBStore): IArchitecture<HBStore>() {
    override fun createFragment(args: Bundle?): Fragment {
        TODO("not implemented")
    }

    override fun getTitle(): String? = store.storeName

    override fun getId(): String? = store.storeId

    override fun realObject(): HBStore = store

    override fun isManager(): Boolean = store.isOperPression
}
