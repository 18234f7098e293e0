/*
 * Per-store daily task with overdue and completed flags, Parcelable for passing between screens.
 */
package com.dortano.haoban.daily.entity

import android.os.Parcelable
import com.dortano.haoban.common.lang.Date
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize requires the project Date type to be parcelable.
 */
@Parcelize
data class Daily(var taskName:String,
                 var taskId:String,
                 var createTime:Date,
                 var overdue:Boolean,
                 var completed:Boolean,
                 var storeId:String): Parcelable
