/*
 * Parcelable option of a condition: text, id and selected value.
 */
package com.dortano.haoban.call.task.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConditionChild(
    val text: String?,
    val id: String?,
    val selected: Int
) : Parcelable
