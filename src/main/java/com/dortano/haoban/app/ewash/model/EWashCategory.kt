package com.dortano.haoban.app.ewash.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description:
 * e水洗分类
 */
@Parcelize
data class EWashCategory(
    val category_id: String,
    val category_name: String,
    val types: List<EWashType>
) : Parcelable {
}
