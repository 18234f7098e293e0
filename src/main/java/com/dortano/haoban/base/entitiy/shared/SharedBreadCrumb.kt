/*
 * Parcelable breadcrumb step with an integer type defaulting to 0 and nullable id and name.
 */
package com.dortano.haoban.base.entitiy.shared

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SharedBreadCrumb(var type: Int = 0, var id: String? = null, var name: String? = null) : Parcelable
