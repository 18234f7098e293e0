/*
 * Parcelable record linking a shared contact to an enterprise, a department store group and an
 * employee store, with staff and store details nested in Ext.
 */
package com.dortano.haoban.base.entitiy.shared

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All fields default to null, and the nested Ext is written into the parcel along with the rest.
 */
@Parcelize
data class SharedEntity(
    var sharedContactEmployeeStoreId: String? = null,
    var sharedContactId: String? = null,
    var departmentStoreGroupId: String? = null,
    var enterpriseId: String? = null,
    var employeeStoreId: String? = null,
    var employeeStoreName: String? = null,
    var ext: Ext? = null
) : Parcelable
