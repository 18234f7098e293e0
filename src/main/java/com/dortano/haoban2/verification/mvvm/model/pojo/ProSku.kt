/*
 * Parcelable SKU property name and value, joined into one label by Product.proSku().
 */
package com.dortano.haoban2.verification.mvvm.model.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProSku(var proName:String? = null
              ,var valueName:String? = null):Parcelable
