package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup

import android.os.Parcelable

import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.requestParam.OrganizationStaffRequest
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.requestParam.StoreStaffRequest

/**
 * 人员选择组件集合接口
 */
interface ISelectionGroupCollection : Parcelable {
    /**
     * 生成一份根据当前配置的规则生成的组织人员请求参数
     * [ISelectionGroupCollection] 实现时，其中会有一些处理，通过该方法获得完整的请求参数
     */
    fun organizationRules(): OrganizationStaffRequest

    /**
     * 生成一份根据当前配置的规则生成的门店人员请求参数
     * [ISelectionGroupCollection] 实现时，其中会有一些处理，通过该方法获得完整的请求参数
     */
    fun storeRules(): List<StoreStaffRequest>
}
