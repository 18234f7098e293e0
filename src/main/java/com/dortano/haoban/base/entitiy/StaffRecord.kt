/*
 * Holds one staff member's profile as a Kotlin data class: employment, identity, education,
 * contract, emergency-contact and certificate-image fields. @Parcelize generates Parcelable code
 * from the primary-constructor properties so a record can be passed between Android components.
 * Gson reads it from JSON: roleName maps to role and nationcode to nationCode, and customField
 * comes from either jsonString or defineString through MapDeserializer. isOperationMobile is the
 * only constructor parameter without a default, so every direct construction must supply it.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.lang.Image
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 员工档案
 */
@Parcelize
data class StaffRecord(
    var headPic: Image? = null,
    var recordId: String? = null,
    var userId: String? = null,
    var clerkCode: String? = null,
    var clerkName: String? = null,
    var clerkImageUrl: String? = null,
    var clerkEmail: String? = null,
    var clerkPhone: String? = null,
    var clerkStatus: Int = 0,
    var clerkType: Int = 0,
    var groupId: String? = null,
    var groupName: String? = null,
    var contactInfo: String? = null,
    var enterpriseId: String? = null,
    var enterpriseName: String? = null,
    var storeId: String? = null,
    var storeName: String? = null,
    var positionId: String? = null,
    var positionRank: String? = null,
    var hireDate: Date? = null,
    var correctionDate: String? = null,
    var fireDate: String? = null,
    var fireReason: String? = null,
    //身份
    var identifyName: String? = null,
    var identifyNo: String? = null,
    var birthDay: String? = null,
    var sex: Int = 0,
    var nation: String? = null,
    var identifyAddr: String? = null,
    var identifyEffectiveDate: String? = null,
    var birthPlaceType: String? = null,
    var address: String? = null,
    var politicalStatus: String? = null,
    var maritalStatus: String? = null,
    var firstWorkDate: String? = null,
    var bankNo: String? = null,
    var bankName: String? = null,
    //教育
    var graduateInstitutions: String? = null,
    var graduateDate: String? = null,
    var majorCourse: String? = null,
    var highestEducation: String? = null,
    //合同
    var contractCompany: String? = null,
    var contractType: String? = null,
    var firstContractBeginDate: String? = null,
    var firstContractEndDate: String? = null,
    var currentContractBeginDate: String? = null,
    var currentContractEndDate: String? = null,
    var contractDateType: String? = null,
    var contractRenewNum: String? = null,
    //紧急联系人
    var emergencyContact: String? = null,
    var emergencyContactPhone: String? = null,
    var emergencyContactRelationship: String? = null, //与员工是什么关系id

    //证件照片列表
    var identifyFrontImageUrl: Image.ImageList? = null,  //身份证正面
    var qualificationImageUrl: Image.ImageList? = null,  //资格证
    var diplomaImageUrl: Image.ImageList? = null,    //毕业证
    var fireEvidenceImageUrl: Image.ImageList? = null,   //离职文书
    var identifyBackImageUrl: Image.ImageList? = null,       //身份证背面

    //入职多少天
    var days: String? = null,

    //员工能不能修改当前手机号
    var status: String? = null,

    //职位名称
    @SerializedName("roleName")
    var role: String? = null,

    //国家/地区代码
    @SerializedName("nationcode")
    var nationCode: String? = null,

    //后台操作码，标记手机号是否由后台操作
    val isOperationMobile: Int,

    //用户自定义字段
    @JsonAdapter(MapDeserializer::class)
    @SerializedName(value = "jsonString", alternate = ["defineString"])
    var customField: Map<String, String>? = hashMapOf()
) : Parcelable {
    // Declared in the body rather than the constructor, so @Parcelize does not write it to the
    // Parcel and the data class equals, hashCode, toString and copy ignore it. After a record is
    // unparceled, this field is null and reads as "--". Gson can still fill it from a JSON
    // positionName key, because Gson sets fields by reflection. The getter shows "--" for a null
    // or empty value: "" reads as "--", while a non-empty stored name is returned unchanged.
    var positionName: String? = null
        get() = if (field.isNullOrEmpty()) "--" else field
}
