/*
 * Maps a Tencent IM conversation to an IMConversation with an empty id, the last message's
 * timestamp, and a message decoded from JSON.
 */
package com.dortano.haoban.im.strategy.tim.ext

import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.google.gson.Gson
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMCustomElem
import timber.log.Timber

/**
 * 最后一条消息必须是自定义消息，否则作废
 */
fun TIMConversation.toIMConversation(): IMConversation {
    val copy = IMConversation(
            lastMsg?.timestamp(),
            conversationId = ""
    )

    // Returns without msg when the first element is not a custom element.
    val element = (lastMsg?.getElement(0) as? TIMCustomElem) ?: return copy
    Timber.d("lastMsg${element.data.toString(Charsets.UTF_8)}")
    // Parse failures are ignored in the same way.
    try {
        val msg = Gson().fromJson(element.data.toString(Charsets.UTF_8), IMMessage::class.java)
        copy.msg = msg
    } catch (e: Exception) {
    }

    return copy
}
