package com.dortano.haoban.im

import com.dortano.haoban.im.database.IMMessageSQLHelper
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.strategy.tim.ext.toIMMessage
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Message calls of the screens: history sync into Room, sending, and unread counts from TIM.
 */
object IMMessageApi {

    /**
     * Fetches the latest 100 messages of one conversation, or of several joined by commas (type 1
     * asks for the notification feed), and stores them with status 0.
     */
    fun syncMessages(conversationIds: String, type: Int = 0): Completable =
        IMCenter.imApi.messageHistory(conversationIds, 100, null, type)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { list -> IMMessageSQLHelper.insertAll(list.map { it.toEntity(0) }) }

    /** Stores the message, sends it through TIM and records the result (see IMCenterImpl.sendMessage). */
    fun sendMessage(message: IMMessage, conversation: IMConversation): Completable =
        with(IMCenter.imCenter) { conversation.sendMessage(message) }

    /**
     * Sends a voice message whose content holds the recording's local path and duration
     * ("android_local_path", "duration"): uploaded first, then sent.
     */
    fun sendVoiceMessage(message: IMMessage, conversation: IMConversation): Completable {
        val content = JSONObject(message.msgContent ?: "{}")
        return with(IMCenter.imCenter) {
            conversation.sendVoiceMessage(content.optString("android_local_path"), content.optLong("duration"), message)
        }
    }

    /**
     * The unread messages of a TIM conversation that carry a business type other than -1; 0 when
     * there are none or TIM fails.
     */
    fun unreadMessageCount(conversation: TIMConversation): Single<Long> = Single.create { emitter ->
        val unread = conversation.unreadMessageNum
        if (unread <= 0L) {
            emitter.onSuccess(0L)
            return@create
        }
        conversation.getMessage(unread.toInt(), conversation.lastMsg, object : TIMValueCallBack<List<TIMMessage>> {
            override fun onSuccess(list: List<TIMMessage>?) {
                emitter.onSuccess((list ?: emptyList()).count { it.toIMMessage().businessType != -1 }.toLong())
            }

            override fun onError(code: Int, desc: String?) {
                emitter.onSuccess(0L)
            }
        })
    }
}
