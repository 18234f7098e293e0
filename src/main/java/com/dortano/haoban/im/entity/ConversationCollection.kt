/*
 * Groups several IMConversation entries under one uniqueId so they can be shown as a single item.
 * Display, stick, push and deleted state come from latest, while the unread count, category and id
 * list are computed over all of conversationList.
 */
package com.dortano.haoban.im.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConversationCollection(val conversationList: List<IMConversation>,
                                  val uniqueId: String,
                                  val latest: IMConversation) : Parcelable {
    fun getStickStatus(): Int? {
        return latest.stickStatus
    }

    fun getSendTime(): Long {
        return latest.msg?.sendDate ?: 0
    }

    val deleted: Boolean
        get() = latest.deleted

    val pushState: Boolean
        get() = latest.pushState

    fun isSticking(): Boolean {
        // The elvis operator binds tighter than ==, so a null stick status counts as 0; only
        // exactly 1 means sticking.
        return latest.stickStatus ?: 0 == 1
    }

    fun getUnreadCount(): Int {
        var count = 0
        for (i in conversationList) {
            // Adds up every grouped conversation's unread count, not just latest's.
            count += i.unreadCount.toInt()
        }
        return count
    }


    fun getLastMessage(): IMMessage? {
        return latest.msg
    }

    fun getMessageTitle(): String? {
        return latest.displayTitle
    }

    /**
     * Category flag of the most recently sent conversation.
     */
    fun getMessageCategory(): Int {
        // first() throws NoSuchElementException when conversationList is empty.
        return conversationList.sortedByDescending { it.sendTime }.first().messageCategoryFlag
    }

    fun isAssembleType(): Boolean {
        val category = getMessageCategory()
        return category == 1 || category == 2
    }

    fun getConversationIds(): String {
        // Newest first: ids a and b with sendTimes 5 and 9 give "b,a".
        return conversationList.sortedByDescending { it.sendTime }
            .map { it.conversationId }.joinToString(",")
    }

    val cstChat: Boolean
        get() = latest.messageType == MessageType.GIC_MEMBER

    val userChat: Boolean
        get() = latest.messageType == MessageType.NORMAL
}
