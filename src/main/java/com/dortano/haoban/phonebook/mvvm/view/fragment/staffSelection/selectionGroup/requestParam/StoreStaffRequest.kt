/*
 * Carries the store staff request built by the staff selection component, in one of two shapes:
 * the first constructor fills the ID lists and the second fills the filter criteria. Fields the
 * chosen constructor does not set stay null.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.requestParam

import com.annimon.stream.Stream

/**
 * 人员选择组件，门店人员转换结果请求参数
 */
class StoreStaffRequest {
    var shopIds: List<String>? = null
    var deptIds: List<String>? = null
    var employeeIds: List<String>? = null
    var enterpriseId: List<String>? = null

    var storeTypes: List<Int>? = null
    var isManager: List<Int>? = null
    var provinceIds: Int? = null
    var cityIds: Int? = null
    var areaIds: Int? = null

    /**
     * Structure Shop staff request
     *
     * @param shopIds              门店ID
     * @param brandIds             品牌ID
     * @param employeeIds          员工ID
     */
    constructor(shopIds: List<String>?,
                brandIds: List<String>?,
                deptIds: List<String>,
                employeeIds: List<String>,
                enterpriseId: List<String>?) {
        // Brand IDs come first in the merged deptIds; for example, brandIds [b1] and deptIds [d1,
        // d2] give [b1, d1, d2].
        this.shopIds = shopIds
        // 品牌ID与部门ID合并为部门ID
        this.deptIds = Stream.concat(Stream.of(brandIds), Stream.of(deptIds)).toList()
        this.employeeIds = employeeIds
        this.enterpriseId = enterpriseId
    }

    /**
     * Takes the same five fields as SelectionFilter, and leaves all four ID lists null.
     */
    constructor(storeTypes: List<Int>?, isManager: List<Int>?, provinceIds: Int?, cityIds: Int?, areaIds: Int?) {
        this.storeTypes = storeTypes
        this.isManager = isManager
        this.provinceIds = provinceIds
        this.cityIds = cityIds
        this.areaIds = areaIds
    }
}
