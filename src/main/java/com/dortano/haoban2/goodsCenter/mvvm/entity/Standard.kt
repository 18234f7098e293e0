/*
 * Parcelable entity holding a standard's name, id and pivotal flag with its nullable list of skus.
 */
package com.dortano.haoban2.goodsCenter.mvvm.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Standard(
        var pivotal: Boolean?,
        var standardName: String?,
        var standardId: String?,
        var sku: List<Sku>?
) : Parcelable
