/*
 * Parcelable clerk, passed back from the picker as an Intent extra.
 */
package com.dortano.haoban.call.task.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Clerk(
    val clerkId: String?,
    val clerkName: String?,
    val imageUrl: String?,
    var isMain: Boolean = false
) : Parcelable
