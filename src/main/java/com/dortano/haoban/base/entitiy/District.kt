/*
 * Immutable Parcelable pair of an id and a name, both required and non-null.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class District(val id: String, val name: String) : Parcelable
