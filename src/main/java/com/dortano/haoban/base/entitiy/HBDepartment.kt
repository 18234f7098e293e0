/*
 * Holds a department record that Gson reads from JSON, where the annotations map the keys groupId,
 * name or departmentName, count and type onto fields. It travels between Android components as a
 * Parcelable and is shown through IDepartment. Nested departments, deptList and staffs let one
 * record carry a subtree. Equality and hashing use only parentId, departmentId and enterpriseId,
 * so copies with different names or counts compare equal.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcel
import android.os.Parcelable
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.lang.Date
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HBDepartment(
        var parentId: String? = null,
        var parentName: String? = null,
        @SerializedName("groupId")
        var departmentId: String? = null,
        @SerializedName(value = "name", alternate = ["departmentName"])
        var departmentName: String? = null,
        @SerializedName("count")
        var numberPeople: Int = 0,
        var imageUrl: String? = null,
        var staffs: List<HBStaff>? = null,
        var departments: List<HBDepartment>? = null,
        var enterpriseId: String? = null,
        var brandId: String? = null,
        var sort: Int = 0,
        var level: Int = 0,
        var code: String? = null,
        var createTime: Date? = null,
        var updateTime: Date? = null,
        var status: Boolean = false,
        var isOperPression: Boolean = false,
        var hasPression: Boolean = false,
        var rootDept: String? = null,
        var storeList: String? = null,
        var deptList: List<HBDepartment>? = null,
        var clerkCount: Int = 0,
        @SerializedName("type")
        var visibleType: Int = 0
) : Parcelable, IDepartment {

    /**
     * Builds a crumb from the name and id; the name may be null, but a missing departmentId throws
     * RuntimeException instead of giving a crumb.
     */
    override fun getBreadCrumb(): BreadCrumb {
        val name = departmentName
        val id = departmentId
                ?: throw RuntimeException("HBDepartment departmentId can not be null")
        return BreadCrumb(3, name, id)
    }

    override fun hasOperatePermission(): Boolean {
        return isOperPression
    }

    /**
     * String templates print null as "null", so name "Sales" with id "12" gives "Sales-12", and a
     * missing name gives "null-12".
     */
    override fun uniqueId(): String {
        return "$departmentName-$departmentId"
    }

    override fun getDisplayName(): String {
        return departmentName.ifNullOrEmpty("--")
    }

    /**
     * Only the three id fields are compared here, and hashCode uses the same three, so equal
     * objects always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as HBDepartment
        if (parentId != other.parentId) {
            return false
        }

        if (departmentId != other.departmentId) {
            return false
        }

        if (enterpriseId != other.enterpriseId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, then 31 times the running result plus the next field's hash is
        // kept.
        var result = parentId?.hashCode() ?: 0
        result = 31 * result + (departmentId?.hashCode() ?: 0)
        result = 31 * result + (enterpriseId?.hashCode() ?: 0)
        return result
    }
}
