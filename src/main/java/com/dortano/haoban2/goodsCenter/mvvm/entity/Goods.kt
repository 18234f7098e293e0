/*
 * Goods record whose fields are all nullable and mutable. @Parcelize generates the Parcelable
 * code, so a Goods, including its Sku list, can travel in a Bundle or Intent.
 */
package com.dortano.haoban2.goodsCenter.mvvm.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Goods(
    var goodsCode: String?,
    var goodsId: String?,
    var stock: String?,
    var goodsName: String?,
    var brandName: String?,
    var goodsImg: String?,
    var goodsImgs: List<String>?,
    var frequency: String?,
    var saleNumber: String?,
    var sku: List<Sku>?,
    var goodsCategory: String?
): Parcelable
