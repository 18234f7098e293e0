/*
 * Builds IArchitecture wrappers around organisation entities. wrap(Any) picks the wrapper at
 * runtime, while the typed overloads keep the element type. createByBreadCrumb rebuilds a minimal
 * entity from a crumb's id and name, chosen by its type code, and throws for codes it does not
 * list.
 */
package com.dortano.haoban.phonebook.architecture.entity

import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.architecture.entity.shared.SharedBreadCrumbArchitecture

object Architecture {
    fun createMain(): IArchitecture<*> {
        return MainArchitecture()
    }

    /**
     * Reached only when the argument's static type is Any. HBEnterprise and SharedBreadCrumb have
     * no branch here, so either one passed as Any throws.
     */
    fun wrap(item: Any): IArchitecture<*> = when (item) {
        is HBBrand -> BrandArchitecture(item)
        is HBDepartment -> DepartmentArchitecture(item)
        is HBGroup -> GroupArchitecture(item)
        is HBStore -> StoreArchitecture(item)
        else -> throw RuntimeException("can not create IArchitecture from $item")
    }

    fun wrap(instance: HBEnterprise): IArchitecture<HBEnterprise> = EnterpriseArchitecture(instance)
    fun wrap(instance: HBStore): IArchitecture<HBStore> = StoreArchitecture(instance)
    fun wrap(instance: HBDepartment): IArchitecture<HBDepartment> = DepartmentArchitecture(instance)
    fun wrap(instance: HBBrand): IArchitecture<HBBrand> = BrandArchitecture(instance)
    fun wrap(instance: HBGroup): IArchitecture<HBGroup> = GroupArchitecture(instance)
    fun wrap(instance: SharedBreadCrumb): IArchitecture<SharedBreadCrumb> = SharedBreadCrumbArchitecture(instance)

    /**
     * For example, a crumb with type 5, id "s1" and name "Shop" gives an HBStore with storeId "s1"
     * and storeName "Shop", wrapped as StoreArchitecture. Type -1 ignores id and name.
     */
    fun createByBreadCrumb(breadCrumb: BreadCrumb): IArchitecture<*> = when (breadCrumb.type) {
        -1 -> createMain()
        1 -> wrap(HBEnterprise().also {
            it.enterpriseId = breadCrumb.id
            it.enterpriseName = breadCrumb.name
        })
        2 -> wrap(HBBrand().also {
            // The crumb id goes into groupId, which BrandArchitecture returns as its id.
            it.groupId = breadCrumb.id
            it.name = breadCrumb.name
        })
        3 -> wrap(HBDepartment().also {
            it.departmentId = breadCrumb.id
            it.departmentName = breadCrumb.name
        })
        // The group keeps its id and name in department fields, and null crumb values become empty
        // strings.
        4 -> wrap(HBGroup().also {
            it.departmentId = breadCrumb.id ?: ""
            it.departmentName = breadCrumb.name ?: ""
        })
        5 -> wrap(HBStore().also {
            it.storeId = breadCrumb.id
            it.storeName = breadCrumb.name
        })
        else -> throw IllegalArgumentException("unSupport crumbRequest type:${breadCrumb.type}")
    }

    /**
     * Delegates to the SharedBreadCrumb overload, which returns SharedBreadCrumbArchitecture.
     */
    fun createBySharedBreadCrumb(breadCrumb: SharedBreadCrumb): IArchitecture<*> = wrap(breadCrumb)
}
