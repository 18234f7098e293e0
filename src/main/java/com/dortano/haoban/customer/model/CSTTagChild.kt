/*
 * One tag's id and name, made Parcelable so it can travel in Android intents.
 */
package com.dortano.haoban.customer.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CSTTagChild(
        /**
         * 标签id
         */
        val tagsId: String? = "",
        /**
         * 标签名称
         */
        val tagsName: String? = ""
) : Parcelable
