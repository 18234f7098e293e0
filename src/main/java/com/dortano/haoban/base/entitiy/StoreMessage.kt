/*
 * Holds a store's profile as Gson reads it and as it is passed between Android components as a
 * Parcelable, with a few derived display strings and lookups into its audit records. Gson fills
 * the mutable properties, reading two of them under other JSON keys and one through
 * BooleanTypeAdapter. The getters and audit lookups read those properties each time they are
 * called, so later assignments change their results.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import com.dortano.haoban.common.gson.BooleanTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties only, so the computed values in
 * the body are never parcelled and are recomputed after unparcelling.
 */
@Parcelize
data class StoreMessage(
    var storeId: String?=null,

    var brandDes: String?=null,
    var brandName: String?=null,
    var enterpriseId: String?=null,
    var managerName:String?=null,
    var departmentName: String?=null,
    var managerCode: String?=null,
    var brandId: String?=null,
    var storeGroupId: String?=null,
    var sort: String?=null,

    var storeName: String?=null,
    var storeCode: String?=null,
    var phoneNumber: String?=null,
    var openTime: String?=null,
    var closeTime: String?=null,
    var storeType: Int = 0,

    var countryId: String?=null,
    var provinceId: String?=null,
    var cityId: String?=null,
    var areaId: String?=null,
    var areaChainName:String?=null,
    var postAddress:String?=null,
    var longitude: String?=null,
    var latitude: String?=null,

    var specialService: String?=null,
    var personCost: String?=null,
    var recommendGoods: String?=null,
    var storeManagerId: String?=null,
    var storeManagerName: String?=null,
    @SerializedName("managerPhone")
    var storePhoneNumber: String?=null,
    var qrcodeUrl: String?=null,

    var channelType:String?=null,
    var status: Int = 0,
    var groupChainName: String?=null,
    var defaultStoreImage: ImageDetail?=null,
    var storeImages: List<ImageDetail>?=null,
    var storeArea: String?=null,
    @JsonAdapter(BooleanTypeAdapter::class)
    @SerializedName("storeInfomationChangeCheck")
    var storeInformationChangeCheck: Boolean? = null,
    var auditList: List<StoreAudit>? = null

) : Parcelable{

    // A null or empty area gives "", otherwise the value plus the 平方米 suffix, so "120" becomes
    // "120平方米".
    val storeAreaDesc: String
        get() = if (storeArea.isNullOrEmpty()) "" else "$storeArea"+"平方米"

    // Both times are needed: "09:00" and "21:00" give "09:00--21:00", while a missing or empty one
    // gives "".
    val openTimeRang
        get() = if (openTime.isNullOrEmpty() || closeTime.isNullOrEmpty()) "" else "$openTime--$closeTime"

    // Returns the first audit whose auditingUpdateType is 2, or null when auditList is null, empty
    // or has no match. The five lookups below work the same way with codes 1, 3, 4, 5 and 6.
    fun storeNameAudit(): StoreAudit? {
        return auditList?.firstOrNull { it.auditingUpdateType == 2 }
    }

    fun storeImageAudit(): StoreAudit? {
        return auditList?.firstOrNull { it.auditingUpdateType == 1 }
    }

    fun storeAreaAudit(): StoreAudit? {
        return auditList?.firstOrNull { it.auditingUpdateType == 3 }
    }

    fun storePhoneAudit(): StoreAudit? {
        return auditList?.firstOrNull { it.auditingUpdateType == 4 }
    }

    fun storeOpenTimeAudit(): StoreAudit? {
        return auditList?.firstOrNull { it.auditingUpdateType == 5 }
    }

    fun storeAddressAudit(): StoreAudit? {
        return auditList?.firstOrNull { it.auditingUpdateType == 6 }
    }

}
