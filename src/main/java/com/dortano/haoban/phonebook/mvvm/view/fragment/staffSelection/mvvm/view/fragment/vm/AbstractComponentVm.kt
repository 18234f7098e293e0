/*
 * Base for one level of a selection chain: each component keeps its own selected items, paging
 * helper, architecture model and LiveData for results, permission and page function, and links to
 * the following level through nextVM. Subclasses supply isSame, openManage and onRefreshInternal.
 * onRefresh runs onRefreshInternal inside helper.doRefresh, and isEnable reads the selections of
 * every later component.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

import java.util.LinkedList

abstract class AbstractComponentVm(
    val enterprise: HBEnterprise,
    val option: Option,
    val crumb: BreadCrumb,
    val application: Application
) {

    var initialize = false
    /**
     * Null when no level follows; isEnable stops walking the chain there.
     */
    var nextVM: AbstractComponentVm? = null
    val am: ArchitectureModel = ArchitectureModel(application)
    val helper = PageHelper2()
    val result = MutableLiveData<List<Any>>()
    val selectedItems = LinkedList<Any>()
    abstract fun isSame(item: Any): Boolean
    /**
     * 是否在已选集中
     */
    fun isSelected(item: Any): Boolean {
        return selectedItems.contains(item)
    }

    /**
     * 是否可选
     */
    fun isEnable(item: Any): Boolean {
        val nextVM = nextVM
        // An item that matches the next level is enabled only when that level and every level
        // after it have nothing selected. For example, in A→B→C with the item matching B, one
        // selection in C returns false. Items that don't match the next level are always enabled.
        if (nextVM != null && nextVM.isSame(item)) {
            if (nextVM.selectedItems.isEmpty()) {
                var component = nextVM.nextVM
                while (component != null) {
                    if (component.selectedItems.isNotEmpty()) {
                        return false
                    }
                    component = component.nextVM
                }
                return true
            }
            return false
        }
        return true
    }

    abstract fun openManage(context: FragmentActivity)

    open fun onLoad() {}

    protected abstract fun onRefreshInternal()

    fun onRefresh() {
        helper.doRefresh {
            onRefreshInternal()
        }
    }

    var hasPermission: MutableLiveData<Boolean> = MutableLiveData()
    val hasPageFunction = MutableLiveData<Boolean>()

}
