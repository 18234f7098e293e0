/*
 * Holds one brand entry of a department hierarchy, parcelable and filled from JSON by Gson, where
 * the "clerkCount" field lands in count. Its identity is the pair groupId and brandId.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HBBrand(
    var groupId: String? = null,
    var brandId: String? = null,
    var name: String? = null,
    var isOperPression: Boolean = false,
    var sort: Int = 0,
    var level: Int = 0,
    @SerializedName("clerkCount")
    var count: Int = 0
) : Parcelable, IDepartment {
    // 2 is the breadcrumb level used for a brand
    override fun getBreadCrumb(): BreadCrumb =
        BreadCrumb(2, name, groupId ?: throw RuntimeException("HBBrand groupId can not be null"))

    override fun hasOperatePermission(): Boolean = isOperPression

    override fun getDisplayName(): String = name.ifNullOrEmpty("--")

    /**
     * Joins both ids with a dash, so groupId "g1" and brandId "b7" give "g1-b7"; a null id is
     * rendered as "null" by the string template.
     */
    override fun uniqueId(): String = "$groupId-$brandId"

    /**
     * Compares only groupId and brandId, so brands differing just in name, sort, level or count
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HBBrand

        if (groupId != other.groupId) return false
        if (brandId != other.brandId) return false

        return true
    }

    /**
     * Hashes the same two ids as equals, keeping equal brands in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = groupId?.hashCode() ?: 0
        result = 31 * result + (brandId?.hashCode() ?: 0)
        return result
    }
}
