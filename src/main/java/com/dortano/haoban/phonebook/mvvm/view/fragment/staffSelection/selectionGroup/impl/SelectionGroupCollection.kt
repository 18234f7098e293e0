/*
 * Holds a staff picker's selections as string-keyed entity maps and turns them into request
 * parameters. The department and staff maps feed one OrganizationStaffRequest. The brand, store
 * group, store and store staff maps are flattened into one StoreStaffRequest, followed by one
 * request per filter. Being Parcelable, the collection can travel through Android bundles.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.impl

import android.os.Parcelable
import com.annimon.stream.Stream
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.ISelectionGroupCollection
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.requestParam.OrganizationStaffRequest
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.requestParam.StoreStaffRequest
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectionGroupCollection(
    // 人员选择：帮企业
    var enterpriseMap: MutableMap<String, HBEnterprise> = HashMap(),
    // 人员选择：组织人数：部门
    var organizationDepartments: MutableMap<String, HBDepartment> = HashMap(),
    // 人员选择：组织人数：人员
    var organizationStaffs: MutableMap<String, HBStaff> = HashMap(),
    // 人员选择：品牌
    var brands: MutableMap<String, HBBrand> = HashMap(),
    // 人员选择：门店分组
    var storeGroups: MutableMap<String, HBGroup> = HashMap(),
    // 人员选择：门店
    var stores: MutableMap<String, HBStore> = HashMap(),
    // 人员选择：门店人数
    var storeStaffs: MutableMap<String, HBStaff> = HashMap(),
    // 人员选择：门店筛选器
    private var filters: MutableMap<String, SelectionFilter> = HashMap()
) : ISelectionGroupCollection, Parcelable {

    /**
     * Only map values are sent and keys are dropped. List order follows map iteration, which for
     * the default HashMap is not insertion order.
     */
    override fun organizationRules(): OrganizationStaffRequest {
        return OrganizationStaffRequest(
            departmentList = Stream.of(organizationDepartments).map { it.value }.toList(),
            staffList = Stream.of(organizationStaffs).map { it.value }.toList()
        )
    }

    /**
     * The result always has 1 + filters.size entries: two filters give three requests. With
     * nothing selected, the first entry still exists with empty id lists. The !! on storeId,
     * brandId and staffId throws if a selected entity has no id.
     */
    override fun storeRules(): List<StoreStaffRequest> {
        val result = ArrayList<StoreStaffRequest>()

        // 拼一个扁平化的Param（4个组件）, 再加上每个筛选器各一个Param，构成数组
        result.add(
            StoreStaffRequest(
                shopIds = Stream.of(stores).map { it.value.storeId!! }.toList(),
                brandIds = Stream.of(brands).map { it.value.brandId!! }.toList(),
                deptIds = Stream.of(storeGroups).map { it.value.departmentId }.toList(),
                employeeIds = Stream.of(storeStaffs).map { it.value.staffId!! }.toList(),
                enterpriseId = null
            )
        )
        // Each filter becomes a separate request that carries only its own criteria, so it is
        // never merged into the flat id lists above.
        result.addAll(
            Stream.of(filters).map { it.value }
                .map { filter ->
                    StoreStaffRequest(
                        storeTypes = filter.storeTypes,
                        isManager = filter.isManager,
                        provinceIds = filter.provinceIds,
                        cityIds = filter.cityIds,
                        areaIds = filter.areaIds
                    )
                }
                .toList()
        )

        return result
    }
}
