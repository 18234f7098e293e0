/*
 * Shows departments and stores in one list through their shared ISubEnterprise interface. Each
 * item is bound to the row's data variable and passed to a single listener when tapped. The two
 * nested wrapper classes adapt HBDepartment and HBStore, turning a missing name or image URL into
 * an empty string.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.ISubEnterprise
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemSubEnterpriseBinding

class PhoneBookDOSAdapter : BaseAdapter<ISubEnterprise, ItemSubEnterpriseBinding>(R.layout.item_sub_enterprise) {

    /**
     * Holds one lambda at a time, and each set call replaces the previous one.
     */
    private var listener: ((subEnterprise: ISubEnterprise) -> Unit)? = null

    fun setSubEnterpriseListener(listener: (subEnterprise: ISubEnterprise) -> Unit) {
        this.listener = listener
    }

    override fun setData(
        viewBinding: ItemSubEnterpriseBinding,
        data: ISubEnterprise,
        position: Int
    ){
        viewBinding.data = data

        viewBinding.root.setOnClickListener {
            listener?.invoke(data)
        }
    }

    class PhoneBookDepartment(val department: HBDepartment): ISubEnterprise{
        // Stored but never read; the displayed name always comes from the department
        private var displayName: String = ""

        fun setName(name: String){
            displayName = name
        }

        /**
         * A null departmentName shows as an empty string, whatever setName was given.
         */
        override fun getName(): String = department.departmentName ?: ""

        override fun avatarUrl(): String {
            return department.imageUrl ?: ""
        }
    }

    class PhoneBookStore(val store: HBStore): ISubEnterprise{

        override fun getName(): String = store.storeName ?: ""

        override fun avatarUrl(): String {
            // Returns an empty string when either imageDetail or its imageUrl is null.
            return store.imageDetail?.imageUrl ?: ""
        }

    }
}
