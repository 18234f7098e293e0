/*
 * Holds an enterprise record as a Parcelable data class and lets it act as an IDepartment node.
 * The interface methods build a breadcrumb from enterpriseName and groupId, grant operate
 * permission from isMaster, and take the display name and unique id from enterpriseName and
 * enterpriseId. toJSON serializes the whole record with Gson, and groupId must be set before
 * getBreadCrumb is called.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.lang.Image
import com.google.gson.Gson
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HBEnterprise(
        var enterpriseId: String ? = null,
        var enterpriseName: String ? = null,
        var enterpriseCode: String ? = null,
        var brandName: String ? = null,
        var logoUrl: Image? = null,
        var enterpriseDescription: String ? = null,
        var licenseNumber: String ? = null,
        var authenticationStatus: Int = 0, // 企业认证状态 1 为有效
        var countryId: String ? = null,
        var provinceId: String ? = null,
        var provinceName: String ? = null,
        var cityId: String ? = null,
        var cityName: String ? = null,
        var areaId: String ? = null,
        var areaName: String ? = null,
        var registerAddress: String ? = null,
        var probationMonth: String ? = null,
        var probationDay: String ? = null,
        var isAddressDisplay: String ? = null,
        var postAddress: String ? = null,
        var homePageUrl: String ? = null,
        var serviceHotline: String ? = null,
        var staffNumber: String ? = null,
        var vipLevel: String ? = null,
        var enterpriseClassification: String ? = null,
        var balance: Int = 0,
        var isHasGicRelation: Boolean = false,
        var userId: String ? = null,
        var createTime: Long = 0L,
        var updateTime: Long = 0L,
        var status: Int = 0,

        var groupId: String ? = null, // 群组ID

        /**
         * 所属的部门列表
         */
        var departmentList: List<HBDepartment> ? = null,

        var groupList: List<HBGroup> ? = null,

        var isMaster: Boolean = false, // 是否是管理员

        var isContactHidden: Boolean = false // 是否隐藏联系人员按钮
) : Parcelable, IDepartment {
    // Pairs enterpriseName, which may be null, with groupId in a BreadCrumb whose first argument
    // is fixed at 1.
    override fun getBreadCrumb(): BreadCrumb {
        val name = this.enterpriseName
        val id = this.groupId
        if (id != null) {
            return BreadCrumb(1, name, id)
        } else {
            // A missing groupId is an error here rather than yielding a breadcrumb without an id.
            throw RuntimeException("HBEnterprise groupId can not be null")
        }
    }

    override fun hasOperatePermission(): Boolean {
        return isMaster
    }

    // Passes "--" to ifNullOrEmpty as the fallback text for a missing name.
    override fun getDisplayName(): String {
        return this.enterpriseName.ifNullOrEmpty("--")
    }

    // When enterpriseId is null, Kotlin's nullable toString returns the literal text "null", so
    // every such record shares that id.
    override fun uniqueId(): String {
        return this.enterpriseId.toString()
    }

    // Only status 1 counts as certified, so the default 0 and any other value return false.
    fun isCertificated(): Boolean {
        return this.authenticationStatus == 1
    }

    /**
     * 生成JSON字符串
     */
    fun toJSON(): String {
        // Builds a new Gson per call and includes the nested department and group lists.
        return Gson().toJson(this)
    }
}
