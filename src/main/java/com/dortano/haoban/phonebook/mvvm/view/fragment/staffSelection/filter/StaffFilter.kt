/*
 * Holds mutable staff filter criteria: an optional brand and selected group ids, an area id
 * starting at zero, and lists of store types and clerk levels.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.filter

import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.common.annotationEnum.ClerkLevel
import com.dortano.haoban.common.annotationEnum.StoreType

class StaffFilter {
    private var brand: HBBrand? = null
    private var selectedGroups: List<String>? = null
    private var areaId: Int = 0
    private val storeTypes = ArrayList<StoreType>()
    private val staffTypes = ArrayList<ClerkLevel>()
}
