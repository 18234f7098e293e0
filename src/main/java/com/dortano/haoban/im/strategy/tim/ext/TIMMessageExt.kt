/*
 * Converts between Tencent IM messages and IMMessage by carrying JSON or content bytes in a custom
 * element, and checks whether a message is the user's own against TIMStrategy's signed-in
 * identifier.
 */
package com.dortano.haoban.im.strategy.tim.ext

import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.MessageType
import com.dortano.haoban.im.strategy.tim.TIMStrategy
import com.google.gson.GsonBuilder
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage

/**
 * 转为[IMMessage]
 */
fun TIMMessage.toIMMessage(): IMMessage {
    var messageStr = "{}"
    // If several elements are custom, the last one wins; with none, "{}" is parsed.
    repeat(elementCount) { i ->
        val element = getElement(i)
        (element as? TIMCustomElem)?.let {
            messageStr = element.data.toString(Charsets.UTF_8)
        }
    }

    return try {
        val message = GsonBuilder().apply {
            registerTypeAdapter(MessageType::class.java, MessageType.MessageTypeAdapter())
            // Only fields marked @Expose are read from the JSON.
            excludeFieldsWithoutExposeAnnotation()
        }.create().fromJson(messageStr, IMMessage::class.java)

        // TIM timestamps are in seconds, so 1500 becomes 1500000 ms; toTIMMessage divides back.
        message.sendDate = timestamp() * 1000
        message.fromAccountId = sender
        conversation?.let { message.toAccountId = it.peer }
        // Without a messageId in the JSON, the millisecond send time becomes the id.
        message.messageId = message.messageId ?: message.sendDate.toString()

        return message
    } catch (e: Exception) {
        e.printStackTrace()
        // On any failure, a placeholder whose id is the current time is returned.
        IMMessage(
                messageId = System.currentTimeMillis().toString(),
                conversationId = "",
                msgContent = ""
        )
    }
}

/**
 * 转为[TIMMessage]
 */
fun IMMessage.toTIMMessage(): TIMMessage {
    return TIMMessage().apply {
        this@toTIMMessage.sendDate?.let { setTimestamp(it / 1000) }
        addElement(
            TIMCustomElem().apply {
                // Only msgContent is sent, not the whole IMMessage as JSON.
                data = this@toTIMMessage.msgContent?.toByteArray(Charsets.UTF_8)
            }
        )
    }
}

/**
 * 是否是当前用户的消息
 */
fun IMMessage.isSelf(): Boolean {
    val currentTIMUser = TIMStrategy.timSign
    return fromAccountId == currentTIMUser?.identifier
}
