/*
 * Parcelable record of an enterprise and its relation id, carrying its name, logo image and two
 * integer status codes that default to 0.
 */
package com.dortano.haoban.base.entitiy.shared

import android.os.Parcelable
import com.dortano.haoban.common.lang.Image
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SharedEnterprise(
    var relationId: String? = null,
    var enterpriseId: String? = null,
    var enterpriseName: String? = null,
    var logoUrl: Image? = null,
    var authenticationStatus: Int = 0,
    var status: Int = 0
) : Parcelable {
    // An authentication status of 1 marks a certified enterprise
    val isCertificated
        get() = authenticationStatus == 1
}
