/*
 * Binds each phone-book entry to a row that shows its enterprise header above a nested list of its
 * departments or its stores. Taps on either level go to one PhoneBookListener. Each call to
 * setData builds a new PhoneBookDOSAdapter and wraps every HBDepartment or HBStore as an
 * ISubEnterprise, so the nested list treats both kinds alike. Click handlers read the listener
 * only when a tap happens, so a listener set after binding still receives later taps.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.ISubEnterprise
import com.dortano.haoban.base.entitiy.vo.EnterpriseVO
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.common.widget.itemDecoration.HBItemDecoration
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemPhoneBookBinding
import com.dortano.haoban.phonebook.mvvm.model.api.response.PhoneBook

class PhoneBookAdapter : BaseAdapter<PhoneBook, ItemPhoneBookBinding>(R.layout.item_phone_book) {

    /**
     * Stays null until setPhoneBookListener is called, and the safe calls drop any taps made
     * before then.
     */
    private var listener: PhoneBookListener? = null

    interface PhoneBookListener {
        fun onEnterpriseSelected(enterprise: HBEnterprise?)
        fun onSubEnterpriseSelected(subEnterprise: ISubEnterprise)
    }

    fun setPhoneBookListener(listener: PhoneBookListener) {
        this.listener = listener
    }

    override fun setData(
        viewBinding: ItemPhoneBookBinding,
        data: PhoneBook,
        position: Int
    ) {
        // The binding has both an "enterprise" variable and an included "enterprise" layout
        viewBinding.setEnterprise(EnterpriseVO.from(data.enterprise))
        // This handler is replaced on every bind, so it always captures the entry currently shown
        // in the row.
        viewBinding.enterprise.root.setOnClickListener {
            listener?.onEnterpriseSelected(data.enterprise)
        }

        var subEnterpriseAdapter: PhoneBookDOSAdapter? = null

        // Departments take precedence over stores
        when {
            // This branch runs when departmentList is non-null and has at least one item. For
            // example, an entry with 2 departments and 5 stores shows only the 2 departments.
            data.departmentList.isNullOrEmpty().not() -> {
                subEnterpriseAdapter = PhoneBookDOSAdapter()
                // The `!!` cannot throw here, because the branch condition has already ruled out
                // null.
                val departmentList = data.departmentList!!
                subEnterpriseAdapter.replaceData(this.getDepartmentList(departmentList))
            }
            // storeList is checked without a null guard, unlike departmentList.
            data.storeList.isNotEmpty() -> {
                subEnterpriseAdapter = PhoneBookDOSAdapter()
                subEnterpriseAdapter.replaceData(this.getStoreList(data.storeList))
            }
        }

        // When both lists are null or empty, the nested RecyclerView's adapter is cleared for this
        // row.
        if (subEnterpriseAdapter != null) {
            viewBinding.recyclerView.adapter = subEnterpriseAdapter
            // The nested RecyclerView is reused when rows are recycled, so this check stops a
            // second decoration from being added on each rebind.
            if (viewBinding.recyclerView.itemDecorationCount == 0) {
                viewBinding.recyclerView.addItemDecoration(HBItemDecoration())
            }
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(viewBinding.root.context)

            // The lambda passes the tapped department or store straight to the outer listener.
            subEnterpriseAdapter.setSubEnterpriseListener {
                listener?.onSubEnterpriseSelected(it)
            }
        } else {
            viewBinding.recyclerView.adapter = null
        }
    }

    /**
     * Wraps departments one-to-one and keeps their order, so an empty input returns an empty list.
     */
    private fun getDepartmentList(list: List<HBDepartment>): List<PhoneBookDOSAdapter.PhoneBookDepartment> {
        val newList = mutableListOf<PhoneBookDOSAdapter.PhoneBookDepartment>()

        list.forEach {
            newList.add(PhoneBookDOSAdapter.PhoneBookDepartment(it))
        }

        return newList
    }

    /**
     * Wraps stores the same way as getDepartmentList.
     */
    private fun getStoreList(list: List<HBStore>): List<PhoneBookDOSAdapter.PhoneBookStore> {
        val newList = mutableListOf<PhoneBookDOSAdapter.PhoneBookStore>()

        list.forEach {
            newList.add(PhoneBookDOSAdapter.PhoneBookStore(it))
        }

        return newList
    }
}
