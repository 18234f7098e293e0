/*
 * Turns several organisation entities into one uniform view shape: an id, a title, a count and the
 * original object. The generic from picks the matching typed overload by runtime type. Each typed
 * overload decides which entity fields map to id, title and count.
 */
package com.dortano.haoban.base.entitiy.vo

import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.shared.SharedGroup

/**
 * Data class for group views.
 */
data class GroupVO<T>(
        val uniqueId: String? = null,
        val title: String? = null,
        val count: Int = 0,

        val realObject: T
) {

    companion object {

        /**
         * The cast is unchecked because generics are erased at runtime: each branch builds GroupVO
         * of the concrete type, and it is then handed back as GroupVO<T> without any check.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> from(data: T): GroupVO<T> {
            // Branches are tested top to bottom and the first match wins. Smart casting makes each
            // from(data) call resolve to a typed overload, not back to this method. Null, or any
            // unlisted type, reaches else and throws.
            return when (data) {
                is HBDepartment -> from(data)
                is HBEnterprise -> from(data)
                is HBStore -> from(data)
                is HBGroup -> from(data)
                is SharedGroup -> from(data)
                is HBBrand -> from(data)
                else -> throw UnsupportedOperationException()
            } as GroupVO<T>
        }

        fun from(department: HBDepartment): GroupVO<HBDepartment> {
            return GroupVO(
                    uniqueId = department.departmentId,
                    title = department.departmentName,
                    count = department.clerkCount,
                    realObject = department
            )
        }

        /**
         * No count is read from the enterprise, so count stays at its default of 0.
         */
        fun from(enterprise: HBEnterprise): GroupVO<HBEnterprise> {
            return GroupVO(
                    uniqueId = enterprise.enterpriseId,
                    title = enterprise.enterpriseName,
                    realObject = enterprise
            )
        }

        fun from(store: HBStore): GroupVO<HBStore> {
            return GroupVO(
                    uniqueId = store.storeId,
                    title = store.storeName,
                    count = store.clerkCount,
                    realObject = store
            )
        }

        fun from(brand: HBBrand): GroupVO<HBBrand> {
            return GroupVO(
                    uniqueId = brand.brandId,
                    title = brand.name,
                    count = brand.count,
                    realObject = brand
            )
        }

        /**
         * The id, title and count come from the group's department fields, just as they do for
         * HBDepartment.
         */
        fun from(group: HBGroup): GroupVO<HBGroup> {
            return GroupVO(
                    uniqueId = group.departmentId,
                    title = group.departmentName,
                    count = group.clerkCount,
                    realObject = group
            )
        }

        /**
         * The id comes from sharedContactGroupId, not from sharedContactId. The count stays 0.
         */
        fun from(group: SharedGroup): GroupVO<SharedGroup> {
            return GroupVO(
                    uniqueId = group.sharedContactGroupId,
                    title = group.name,
                    realObject = group
            )
        }
    }
}
