package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import com.dortano.haoban.common.lang.Date
import kotlinx.android.parcel.Parcelize

/**
 * 审核状态
 */
@Parcelize
data class AuditStatus(

        var employeeClerkAuditingId: String? = null,

        /**审核状态*/
        var auditingStatus: Int=0,

        var createTime: Date? = null) : Parcelable
