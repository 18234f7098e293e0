/*
 * Carries an optional staff member and store that a SharedEntity nests through its ext field, and
 * is parcelable via @Parcelize.
 */
package com.dortano.haoban.base.entitiy.shared

import android.os.Parcelable
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to null, so an empty Ext can be built and parcelled.
 */
@Parcelize
data class Ext(
    var employeeClerk: HBStaff? = null,
    var store: HBStore? = null
) : Parcelable
