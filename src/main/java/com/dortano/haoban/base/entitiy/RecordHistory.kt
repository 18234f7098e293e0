/*
 * Holds one history record with its ids, status, date, reason, remark and group, store and
 * position names; @Parcelize makes it writable to a Parcel.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * historyStatus and historyDate are non-null numbers that default to 0, unlike the nullable string
 * fields.
 */
@Parcelize
data class RecordHistory(var historyId: String? = null,
                    var name: String? = null,
                    var enterpriseId: String? = null,
                    var historyStatus: Int = 0,
                    var groupName: String? = null,
                    var storeName: String? = null,
                    var positionName: String? = null,
                    var historyDate: Long = 0L,
                    var fireReason: String? = null,
                    var userId: String? = null,
                    var clerkId: String? = null,
                    var remark: String? = null): Parcelable
