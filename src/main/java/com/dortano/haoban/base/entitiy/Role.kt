/*
 * Holds a role as a Parcelable data class, so it can be passed between Android components. The
 * companion turns a role code into a localized display name. The instance methods test roleCode
 * against the same fixed codes.
 */
package com.dortano.haoban.base.entitiy

import android.content.Context
import android.os.Parcelable
import com.dortano.haoban.base.R

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Role(
        var roleId: String? = null,
        var roleName: String? = null,
        var roleCode: String? = null,
        var enterpriseId: String? = null,
        var brandId: String? = null,
        var remark: String? = null
) : Parcelable {

    companion object {
        /**
         * Codes are compared exactly and case-sensitively. For example, "admin" returns
         * R.string.role_admin, while "Admin" or any unlisted code returns "".
         */
        fun getRoleName(context: Context, role: String): String {
            if ("master_admin" == role) {
                return context.getString(R.string.role_master_admin)
            }
            if ("admin" == role) {
                return context.getString(R.string.role_admin)
            }
            if ("manager" == role) {
                return context.getString(R.string.role_manager)
            }
            if ("store_manager" == role) {
                return context.getString(R.string.role_store_manager)
            }
            if ("clerk" == role) {
                return context.getString(R.string.role_clerk)
            }
            if ("child_admin" == role) {
                return context.getString(R.string.role_child_admin)
            }
            return ""
        }
    }

    /**
     * The literal is on the left of ==, so a null roleCode gives false here and in the checks
     * below.
     */
    fun isMasterAdmin() = "master_admin" == roleCode

    fun isAdmin() = "admin" == roleCode

    fun isManager() = "manager" == roleCode

    fun isStoreManager() = "store_manager" == roleCode

    fun isChildAdmin() = "child_admin" == roleCode

}
