/*
 * Holds one chat conversation as Gson reads it from JSON, where messageId, msgContentObj and
 * receiveFlag fill the renamed fields, and it can be passed between Android components as a
 * Parcelable. It converts to and from IMConversationEntity in both directions. toEntity copies
 * every field except msg, and toPOJO never sets msg, so the message content is null after a round
 * trip. Two computed properties choose the text shown as the title.
 */
package com.dortano.haoban.im.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IMConversation(
        var createTime: Long? = null,
        var enterpriseId: String? = null,
        @SerializedName("messageId") var conversationId: String,
        var messageType: MessageType? = null,
        @SerializedName("msgContentObj") var msg: IMMessage? = null,
        var sendTime: Long? = null,
        var stickStatus: Int? = null,
        var title: String? = null,
        var unreadCount: Long = 0L,
        var updateTime: Long? = null,
        var userId: String? = null,
        var userMessageId: String? = null,
        var singleFlag: Boolean = true,
        var messageCategoryFlag: Int = 0,
        var messageName: String? = "",
        var deleted: Boolean = false,
        @SerializedName("receiveFlag") var pushState: Boolean = true
) : Parcelable {

    /**
     * A null argument keeps the current value, so toEntity(del = true) copies userId and
     * stickStatus unchanged but sets deleted to true.
     */
    fun toEntity(uid: String? = null, del: Boolean? = null, stick: Int? = null): IMConversationEntity {
        return IMConversationEntity(
                createTime = createTime,
                enterpriseId = enterpriseId,
                conversationId = conversationId,
                messageType = messageType,
                sendTime = sendTime,
                stickStatus = stick ?: stickStatus,
                title = title,
                unreadCount = unreadCount,
                updateTime = updateTime,
                userId = uid ?: userId,
                userMessageId = userMessageId,
                singleFlag = singleFlag,
                messageCategoryFlag = messageCategoryFlag,
                messageName = messageName,
                deleted = del ?: deleted,
                pushState = pushState
        )
    }

    // The store-visit notification conversation is shown under the customers title
    val filterTitle: String
        get() {
            // Title is used first, then messageName, then an empty string; for example, a null
            // title with messageName "x" gives "x".
            val msgTitle = title ?: (messageName ?: "")
            return if (msgTitle == "到店通知") "我的顾客" else msgTitle
        }


    val displayTitle: String
        get() {
            // Categories 1 and 2 show fixed labels whatever the title is; any other value falls
            // back to title only, never to messageName.
            return when (messageCategoryFlag) {
                1 -> "应用通知"
                2 -> "工作通知"
                else -> title ?: ""
            }
        }
}

/**
 * A null messageName from the entity becomes an empty string rather than the constructor default.
 */
fun IMConversationEntity.toPOJO() = IMConversation(
        createTime = createTime,
        enterpriseId = enterpriseId,
        conversationId = conversationId,
        messageType = messageType,
        sendTime = sendTime,
        stickStatus = stickStatus,
        title = title,
        unreadCount = unreadCount,
        updateTime = updateTime,
        userId = userId,
        userMessageId = userMessageId,
        singleFlag = singleFlag,
        messageCategoryFlag = messageCategoryFlag,
        messageName = messageName.orEmpty(),
        deleted = deleted,
        pushState = pushState
)
