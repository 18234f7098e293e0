/*
 * Parcelable user record that converts to and from the stored UserInfoEntity.
 */
package com.dortano.haoban.im.entity.pojo

import android.os.Parcelable
import com.dortano.haoban.im.entity.UserInfoEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfo(
        val accountId: String,
        val accountType: String,
        val accountName: String? = "",
        val accountHeadpic: String? = ""
): Parcelable {
    /**
     * Null name or head picture becomes an empty string, so a round trip through toPojo gives
     * empty strings rather than null.
     */
    fun toEntity(): UserInfoEntity =
            UserInfoEntity(
                    this.accountId,
                    this.accountType,
                    this.accountName ?: "",
                    this.accountHeadpic ?: ""
            )
}

fun UserInfoEntity.toPojo(): UserInfo =
        UserInfo(
                this.accountId,
                this.accountType,
                this.accountName,
                this.accountHeadpic
        )
