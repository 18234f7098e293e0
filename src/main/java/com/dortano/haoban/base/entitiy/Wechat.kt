/*
 * Parcelable data class that Gson fills from lowercase JSON keys such as openid and headimgurl,
 * mapped onto camel-case properties; @Parcelize generates the Parcel code so an instance can be
 * passed in a Bundle.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Wechat(
    @SerializedName("openid")
    var openId: String? = null,
    @SerializedName("nickname")
    var nickName: String? = null,
    @SerializedName("sex")
    var sex: String? = null,
    @SerializedName("headimgurl")
    var headImgurl: String? = null,
    @SerializedName("unionid")
    var unionid: String? = null
) : Parcelable
