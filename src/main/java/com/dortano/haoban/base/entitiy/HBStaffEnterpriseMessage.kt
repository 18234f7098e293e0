/*
 * Holds enterprise contact details and a department list, each nullable, as a Parcelable that
 * @Parcelize serializes.
 */
package com.dortano.haoban.base.entitiy

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class HBStaffEnterpriseMessage(
        var departmentList: List<HBDepartment>? = null,
        var enterpriseEmail: String? = null,
        var enterprisePhone: String? = null,
        var officeAddress: String? = null
) : Parcelable
