/*
 * @Parcelize generates the Parcelable code, so a RankItem can be passed in a Bundle; all five
 * fields are nullable Strings.
 */
package com.dortano.haoban2.guanyuntai.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RankItem(
    var itemId: String?,
    var itemName: String?,
    var itemRank: String?,
    var competitionAreaName: String?,
    var competitionAreaId: String?
) : Parcelable
