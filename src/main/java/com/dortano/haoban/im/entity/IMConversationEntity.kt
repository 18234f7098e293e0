package com.dortano.haoban.im.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table "conversation" keeps one row per conversationId, the primary key and the only field
 * that must be supplied; the other fields may be null or keep their defaults.
 */
@Entity(tableName = "conversation")
data class IMConversationEntity(
        var createTime: Long? = null,
        var enterpriseId: String? = null,
        @PrimaryKey
        var conversationId: String,
        var messageType: MessageType? = null,
        var sendTime: Long? = null,
        var stickStatus: Int? = null,
        var title: String? = null,
        var unreadCount: Long = 0,
        var updateTime: Long? = null,
        var userId: String? = null,
        var userMessageId: String? = null,
        var singleFlag: Boolean = true,
        var messageCategoryFlag: Int = 0,
        var messageName: String? = "",
        var deleted: Boolean = false,
        var pushState: Boolean = true
)
