/*
 * A parcelable option that carries a title, a Mode flag set and a type constant.
 */
package com.dortano.haoban.base.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Option(val title: String? = null,
                  val mode: Int = Mode.MODE_ALL,
                  val type: Int = TYPE_STAFF) : Parcelable {
    companion object {
        /**
         * Values for the type field; the default type is TYPE_STAFF.
         */
        const val TYPE_DISPLAY = 0
        const val TYPE_STAFF = 1
        const val TYPE_GROUP = 2
        const val TYPE_COMPONENT_MULTI = 3
    }
}
