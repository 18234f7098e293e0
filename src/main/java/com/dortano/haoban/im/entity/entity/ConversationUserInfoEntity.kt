package com.dortano.haoban.im.entity.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Join row linking one conversation to one user; id stays null until Room assigns it on insert.
 */
@Entity(tableName = "conversationUser")
data class ConversationUserInfoEntity(
        @PrimaryKey(autoGenerate = true)
        var id: Long? = null,
        val conversationId: String,
        val userInfoId: String
)
