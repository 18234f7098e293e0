package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.impl

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 人员选择组件筛选条件
 */

@Parcelize
data class SelectionFilter(
        var storeTypes: List<Int>? = null,//门店状态
        var isManager: List<Int>? = null,//设置为主管
        var provinceIds: Int? = null,//省
        var cityIds: Int? = null,//市
        var areaIds: Int? = null//区
) : Parcelable
