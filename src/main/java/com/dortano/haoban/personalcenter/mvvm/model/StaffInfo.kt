/*
 * Holds one staff member's profile as a Parcelable data class so it can be passed between Android
 * components; only nationcode and phoneNumber are read-only.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StaffInfo(
    var birthday: String?,
    var code: String?,
    val nationcode: String?,
    var headPic: String?,
    var nickName: String?,
    val phoneNumber: String,
    var positionName: String?,
    var qqNumber: String?,
    var realName: String?,
    var sex: Int?,
    var storeId: String?,
    var storeName: String?,
    var userId: String?,
    var wechatNumber: String?
): Parcelable {
    /**
     * Example: nationcode "86" with phoneNumber "5550100" gives "86-5550100"; a null or empty
     * nationcode returns phoneNumber alone.
     */
    fun getFullPhone(): String{
        return if (nationcode.isNullOrEmpty()) phoneNumber else "$nationcode-$phoneNumber"
    }
}
