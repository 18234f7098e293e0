/*
 * Holds one shared contact group as a Parcelable value: @Parcelize builds the parceling from the
 * constructor properties, and since every property has a default, an empty instance can be
 * created.
 */
package com.dortano.haoban.base.entitiy.shared

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SharedGroup(
        var sharedContactGroupId: String? = null,
        var sharedContactId: String? = null,
        var enterpriseId: String? = null,
        var isStoreGroup: Boolean = false,
        var parentId: String? = null,
        var name: String? = null,
        var chainId: String? = null,
        var level: String? = null
): Parcelable
