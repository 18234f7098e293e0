/*
 * Parcelable image-text item read by Gson, which maps the JSON names "img" and "contentId" to
 * image and id, plus a mutable selection flag.
 */
package com.dortano.haoban.message.mvvm.model.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImageTextModel(
    @SerializedName("img")
    val image: String?,
    val title: String,
    val content: String,
    @SerializedName("contentId")
    val id: String,
    var isSelected: Boolean = false
) : Parcelable
