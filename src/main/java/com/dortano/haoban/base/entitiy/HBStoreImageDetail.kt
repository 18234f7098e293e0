/*
 * Holds one store image record with its ids, URL, caption text, timestamps and status as a
 * Parcelable.
 */
package com.dortano.haoban.base.entitiy

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class HBStoreImageDetail (
    var storeImageId: String? = null,
    var enterpriseId: String? = null,
    var brandId: String? = null,
    var storeId: String? = null,
    var imageUrl: String? = null,
    var imageText: String? = null,
    var createTime: Long = 0L,
    var updateTime: Long = 0L,
    var status: Int = 0
) : Parcelable
