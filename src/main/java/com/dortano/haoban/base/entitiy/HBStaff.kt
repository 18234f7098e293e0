/*
 * Holds one staff member's profile as Gson reads it from JSON, where several fields accept
 * alternate keys, so payloads using names such as "clerkName" or "enterpriseId" fill the same
 * property. Instances can be passed through Android parcels, and getName picks a display label
 * from the name fields. Equality and hashing depend on id alone.
 */
package com.dortano.haoban.base.entitiy

import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.lang.Image
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class HBStaff(
    @SerializedName("userId")
    var id: String? = null,
    @SerializedName("employeeClerkId")
    var staffId: String? = null,
    @SerializedName(value = "staffName", alternate = ["clerkName", "clerk_name", "name", "realName"])
    var staffName: String? = null,
    @SerializedName("nickName")
    var nickName: String? = null,
    var age: String? = null,
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    var talkLevel: String? = null,
    @SerializedName("positionName")
    var officeLevel: String? = null,
    @SerializedName(value = "headPic", alternate = ["defaultStoreImage"])
    var imageUrl: Image? = null,
    @SerializedName("birthday")
    var birthday: Long? = null,
    @SerializedName("qqNumber")
    var qqNumber: String? = null,
    @SerializedName("wechatNumber")
    var wechatNumber: String? = null,
    @SerializedName("lastLoginTime")
    var lastLoginTime: Long = 0,
    @SerializedName(value = "mainEnterpriseId", alternate = ["enterpriseId"])
    var mainEnterpriseId: String? = null,
    //是否已认证
    @SerializedName("isValidate")
    var isValidate: String? = null,
    @SerializedName("storeId")
    var storeId: String? = null,
    @SerializedName("storeName")
    var storeName: String? = null,
    var departmentName: String? = null,

    @SerializedName("code")
    var code: String? = null,
    @SerializedName("nationcode")
    var nationCode: String? = null,

    @Expose(serialize = false)
    private var workInformation: Map<String, String> = HashMap(),

    @Expose(serialize = false)
    var enterprisesList: List<HBEnterprise>? = ArrayList(),
    @Expose(serialize = false)
    var staffEnterpriseMessagesList: List<HBStaffEnterpriseMessage> = ArrayList()
) : Parcelable {
    // Kotlin makes no public accessors for a private property, so this getter and the setter below
    // are the only way outside code can read or replace the whole map.
    fun getWorkInformation(): Map<String, String> = workInformation

    fun setWorkInformation(workInformation: Map<String, String>) {
        this.workInformation = workInformation
    }

    // The inner call chooses between nickName and "--", and that result is the fallback passed to
    // the outer call on staffName.
    fun getName() = staffName.ifNullOrEmpty(nickName.ifNullOrEmpty("--"))
    // Two staff with the same id are equal even if every other field differs, and two staff with
    // null ids are also equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HBStaff

        if (id != other.id) return false

        return true
    }

    // A null id hashes to 0, which keeps this consistent with equals treating null ids as equal.
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
