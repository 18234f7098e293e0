package com.dortano.haoban.app.ewash.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 预约单标签: the orders of a tag are listed on one tab.
 */
@Parcelize
data class Tag(
    val tagId: String?,
    val tagName: String?
) : Parcelable
