/*
 * Room entity for the "lastMessage" table, holding the summary fields of one message per
 * conversation, from sender and recipient ids to business metadata and send time.
 */
package com.dortano.haoban.im.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
        tableName = "lastMessage"
)
/**
 * conversationId is the primary key, so a conversation can hold at most one row; messageId and
 * conversationId have no defaults, so every row must supply both.
 */
data class LastMessageEntity(
        var enterpriseId: String? = null,
        var fromAccountId: String? = null,
        var messageType: MessageType? = null,
        var messageId: String,
        var status: Int = 0,
        var toAccountId: String? = null,
        @PrimaryKey var conversationId: String,
        var msgType: String? = null,
        var msgContent: String? = null,
        var messageTitle: String? = null,
        var businessRelationId: String? = null,
        var businessType: Int? = null,
        var businessStatus: Int = 0,
        var businessAppPath: String? = null,
        var sendDate: Long? = null,
        var extenstion: String? = null,
        var businessTitle: String? = null
)
