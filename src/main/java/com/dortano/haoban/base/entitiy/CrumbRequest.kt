/*
 * Parcelable pairing of an enterprise with a breadcrumb; the one-argument constructor takes the
 * crumb from enterprise.getBreadCrumb().
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CrumbRequest(
        val enterprise: HBEnterprise,
        val crumb: BreadCrumb
) : Parcelable {

    constructor(enterprise: HBEnterprise): this(enterprise, enterprise.getBreadCrumb())
}
