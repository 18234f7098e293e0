/*
 * Keeps the activity's adapter in step with changes to the message table. An update for the open
 * conversation replaces the matching adapter entry in place and refreshes that row. An insert that
 * touches this conversation triggers a full load or an incremental load.
 */
package com.dortano.haoban.message.mvvm.view.activity

import com.dortano.emoji.getEmojiString
import com.dortano.haoban.im.database.IMMessageSQLHelper
import com.dortano.haoban.im.entity.IMMessageEntity

class ChatMessageTableObserver(
    private val activity: ChatConversationActivity
) : IMMessageSQLHelper.IMMessageTableObserver {

    override fun onUpdate(message: IMMessageEntity) {
        if (message.conversationId == activity.conversation.conversationId) {
            // When no adapter entry has this messageId, index is -1 and the update is dropped.
            val index = activity.adapter.messages.indexOfFirst {
                it.messageId == message.messageId
            }

            if (index != -1) {
                activity.adapter.messages[index].let {
                    // The text check uses the msgType of the entry already shown, not the incoming
                    // message's type. The existing itemType is copied so that the row keeps the
                    // same view type.
                    if (it.msgType == "text") {
                        message.emojiString = getEmojiString(message.msgContent ?: "")
                    }
                    message.itemType = it.itemType
                    activity.adapter.messages[index] = message

                    println("onUpdate,$message")

                    // The list is changed on the calling thread, but the adapter is notified on
                    // the UI thread.
                    activity.runOnUiThread {
                        println("onUpdate = $index")
                        activity.adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun onInsert(messages: List<IMMessageEntity>) {
        println("onInsert")
        // One matching message from this conversation is enough to trigger a load. The inserted
        // list itself is never added to the adapter here.
        val hasDiff = messages.find {
            it.conversationId == activity.conversation.conversationId
        } != null

        if (hasDiff) {
            if (activity.adapter.messages.isEmpty()) {
                activity.initialLoad()
            } else {
                activity.loadAfter()
            }
        }
    }
}
