/*
 * Holds a store image's ids, caption and image as a Parcelable.
 */
package com.dortano.haoban.base.entitiy

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable
import com.dortano.haoban.common.lang.Image

@Parcelize
data class ImageDetail(
        var storeImageId: String? = null,
        var storeId: String? = null,
        var imageUrl: Image? = null,
        var imageText: String? = null
) : Parcelable
