/*
 * Parcelable value made of a type code, an optional name and an id, which from() maps back to an
 * IDepartment by picking the concrete class from the type. Codes 1 to 5 are handled, and any other
 * code throws IllegalArgumentException.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BreadCrumb(
        val type: Int,
        val name: String? = null,
        val id: String) : Parcelable {


    // Builds a placeholder department of the crumb's type; type 1 is the enterprise itself
    fun from(ept: HBEnterprise): IDepartment {
        // Type 1 returns the passed enterprise object itself, not a copy, so changes to the result
        // reach the caller's instance.
        return when (type) {
            1 -> ept
            2 -> HBBrand().apply {
                groupId = this@BreadCrumb.id
                this.name = this@BreadCrumb.name
            }
            3 -> HBDepartment().apply {
                departmentId = this@BreadCrumb.id
                departmentName = this@BreadCrumb.name
            }
            4 -> HBGroup().apply {
                // The fallback on id never applies because id is non-null; only name can take the
                // empty default.
                departmentId = this@BreadCrumb.id ?: ""
                departmentName = this@BreadCrumb.name ?: ""
            }
            5 -> HBStore().apply {
                storeId = this@BreadCrumb.id
                storeName = this@BreadCrumb.name
            }
            else -> throw IllegalArgumentException("unSupport crumbRequest type:$type")
        }
    }
}
