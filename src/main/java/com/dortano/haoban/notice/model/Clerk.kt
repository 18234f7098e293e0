/*
 * Holds an employee's optional profile fields and derives one display name from them.
 */
package com.dortano.haoban.notice.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Clerk(
    val headPic: String?,
    val nickName: String?,
    val phoneNumber: String?,
    val realName: String?,
    val userId: String
) : Parcelable {
    /**
     * Returns "realName(nickName)" when both are non-empty. Otherwise it returns the first
     * non-empty value of realName, nickName and phoneNumber, or "--" if all are empty.
     */
    fun getName(): String = when {
        realName.isNullOrEmpty() || nickName.isNullOrEmpty() -> when {
            realName.isNullOrEmpty() -> when {
                nickName.isNullOrEmpty() -> when {
                    phoneNumber.isNullOrEmpty() -> "--"
                    else -> phoneNumber
                }
                else -> nickName
            }
            else -> realName
        }
        else -> "$realName($nickName)"
    }
}
