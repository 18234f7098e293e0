/*
 * Parcelable SKU selection that can check whether its standard is pivotal.
 */
package com.dortano.haoban2.goodsCenter.mvvm.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Sku(var standardId: String?, var valueId: String?,var valueName: String?) : Parcelable {

    /**
     * 查询是否是规格属性
     */
    fun isStandard(list: List<Standard>): Boolean {
        // True only if some Standard has pivotal == true and the same standardId; a null pivotal
        // counts as false.
        return list.filter { it.pivotal == true }.firstOrNull { it.standardId == standardId } != null
    }
}
