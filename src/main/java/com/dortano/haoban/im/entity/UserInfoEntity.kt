/*
 * Room entity for the "userInfo" table, one row per accountId; name and avatar may be null.
 */
package com.dortano.haoban.im.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
        tableName = "userInfo"
)
data class UserInfoEntity(
        @PrimaryKey val accountId: String,
        val accountType: String,
        val accountName: String?,
        val accountHeadpic: String?
)
