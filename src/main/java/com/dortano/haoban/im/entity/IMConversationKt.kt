@file:JvmName("IMConversationKt")

package com.dortano.haoban.im.entity

/**
 * Copies fields one to one, except that a null messageName becomes an empty string, so the result
 * never has a null name.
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
