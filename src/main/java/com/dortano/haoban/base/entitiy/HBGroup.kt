/*
 * A Gson-mapped, Parcelable department or group record, with `groupId`, `name` (or
 * `departmentName`) and `count` renamed on input. Through `IDepartment` it supplies a breadcrumb,
 * a permission flag, a display name and a composite id. Equality and hashing use only the parent,
 * department and enterprise ids.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.lang.Date
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HBGroup(
        var parentId: String? = null,
        @SerializedName("groupId") var departmentId: String = "",
        @SerializedName(value = "name", alternate = ["departmentName"]) var departmentName: String = "",
        @SerializedName("count") var numberPeople: Int = 0,
        var imageUrl: String? = null,

        var staffs: List<HBStaff>? = null,
        var departments: List<HBDepartment>? = null,

        var enterpriseId: String? = null,
        var brandId: String? = null,
        var chainName: String? = null,
        var sort: Int = 0,
        var level: Int = 0,
        var code: String? = null,
        var createTime: Date? = null,
        var updateTime: Date? = null,
        var status: Boolean = false,
        var hasPression: Boolean = false,
        var isOperPression: Boolean = false,
        var allowDeptList: Boolean = false,
        var rootDept: String? = null,
        var storeList: String? = null,
        var deptList: List<HBDepartment>? = null,
        var clerkCount: Int = 0
) : Parcelable, IDepartment {
    /**
     * The crumb is built with the fixed first argument 4, plus the department name and id.
     */
    override fun getBreadCrumb(): BreadCrumb = BreadCrumb(4, departmentName, departmentId)

    override fun hasOperatePermission(): Boolean = isOperPression

    /**
     * Passes "--" as the fallback for `departmentName` to `ifNullOrEmpty`.
     */
    override fun getDisplayName(): String = departmentName.ifNullOrEmpty("--")

    /**
     * String templates render null fields as "null", so enterpriseId null, parentId "p1" and
     * departmentId "d2" give "null-p1-d2".
     */
    override fun uniqueId(): String = "$enterpriseId-$parentId-$departmentId"

    /**
     * Overrides the data-class default, so two groups with different names or staffs still compare
     * equal when their three ids match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing `javaClass` makes a subclass instance unequal even with the same ids.
        if (javaClass != other?.javaClass) return false

        other as HBGroup

        if (parentId != other.parentId) return false
        if (departmentId != other.departmentId) return false
        if (enterpriseId != other.enterpriseId) return false

        return true
    }

    /**
     * Hashes the same three fields as `equals`, using 0 for null and a multiplier of 31, so the
     * two stay consistent.
     */
    override fun hashCode(): Int {
        var result = parentId?.hashCode() ?: 0
        result = 31 * result + departmentId.hashCode()
        result = 31 * result + (enterpriseId?.hashCode() ?: 0)
        return result
    }
}
