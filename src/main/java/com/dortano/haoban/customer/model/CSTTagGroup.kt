/*
 * A tag group's id and name with its child tags, made Parcelable; the name defaults to "--" when
 * omitted.
 */
package com.dortano.haoban.customer.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CSTTagGroup(
        /**
         * 标签组id
         */
        val tagsId: String? = "",
        /**
         * 标签组名
         */
        val tagsName: String? = "--",
        /**
         * 标签组中的子标签
         */
        val childList: List<CSTTagChild>?
) : Parcelable
