/*
 * Parcelable filter condition whose statusList can be reassigned after construction.
 */
package com.dortano.haoban.call.task.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QueryCondition(val title: String?, val key: String?, var statusList: List<ConditionChild>): Parcelable
