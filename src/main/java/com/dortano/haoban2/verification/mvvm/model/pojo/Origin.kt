/*
 * Parcelable order origin. The type is matched exactly, so a null or unknown type is neither
 * integral nor WeChat.
 */
package com.dortano.haoban2.verification.mvvm.model.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Origin(var value: Int? = null
              ,var name:String? = null
              ,var type: String? = null):Parcelable{

    fun isIntegral() = this.type == "INTEGRAL"

    fun isWechat() = this.type == "WECHAT"


}
