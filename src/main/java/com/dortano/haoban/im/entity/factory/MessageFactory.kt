/*
 * Builds outgoing chat messages by turning a fresh Tencent IM TIMMessage into the app's message
 * type through toIMMessage and then filling its fields. Every builder makes the message id from
 * the MD5 hex of the user id, the current millis and a random number below 10000. It stamps
 * sendDate with the current time and takes fromAccountId from TIMStrategy.timSign, which leaves
 * the sender null when timSign is null. The builders differ only in msgType, title, content and
 * enterprise id.
 */
package com.dortano.haoban.im.entity.factory

import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.strategy.tim.TIMStrategy
import com.dortano.haoban.im.strategy.tim.ext.toIMMessage
import com.tencent.imsdk.TIMMessage
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.random.Random

object MessageFactory {

    /**
     * The enterprise id defaults to "-1", and the conversation id is read from the given
     * conversation.
     */
    fun createTextMessage(userId: String, title: String, content: String, conversation: IMConversation, enterpriseId: String = "-1") = TIMMessage().toIMMessage().also {
        // The clock is read again for sendDate, so the time inside the id and sendDate can differ.
        // Ids for the same user within one millisecond differ only by the random suffix.
        it.messageId = "$userId${System.currentTimeMillis()}${Random.nextInt(10000)}".md5()
        it.messageTitle = title
        it.msgContent = content
        it.msgType = "text"
        it.enterpriseId = enterpriseId
        it.conversationId = conversation.conversationId
        it.sendDate = System.currentTimeMillis()
        it.fromAccountId = TIMStrategy.timSign?.identifier
    }

    fun createGoodsMessage(userId: String, content: String, conversationId: String) = TIMMessage().toIMMessage().also {
        it.messageId = "$userId${System.currentTimeMillis()}${Random.nextInt(10000)}".md5()
        it.messageTitle = ""
        it.msgContent = content
        it.msgType = "wechat_app"
        it.enterpriseId = "-1"
        it.conversationId = conversationId
        it.sendDate = System.currentTimeMillis()
        it.fromAccountId = TIMStrategy.timSign?.identifier
    }

    fun createImageTextMessage(userId: String, content: String, conversationId: String) = TIMMessage().toIMMessage().also {
        it.messageId = "$userId${System.currentTimeMillis()}${Random.nextInt(10000)}".md5()
        it.messageTitle = ""
        it.msgContent = content
        it.msgType = "wechat_news"
        it.enterpriseId = "-1"
        it.conversationId = conversationId
        it.sendDate = System.currentTimeMillis()
        it.fromAccountId = TIMStrategy.timSign?.identifier
    }

    /**
     * Generic builder for any msgType. The content may be null, and the enterprise id is fixed at
     * "-1".
     */
    fun createMessage(userId:String, conversationId:String,type:String,content:String?=null)=TIMMessage().toIMMessage().also {
        it.messageId = "$userId${System.currentTimeMillis()}${Random.nextInt(10000)}".md5()
        it.messageTitle = ""
        it.msgContent = content
        it.msgType = type
        it.enterpriseId = "-1"
        it.conversationId = conversationId
        it.sendDate = System.currentTimeMillis()
        it.fromAccountId = TIMStrategy.timSign?.identifier
    }

    fun createImageMessage(userId: String, title: String, imageUrl: String, conversation: IMConversation, enterpriseId: String = "-1") = TIMMessage().toIMMessage().also {
        // Of all the builders, only this one sets status.
        it.status = 1
        it.messageId = "$userId${System.currentTimeMillis()}${Random.nextInt(10000)}".md5()
        it.msgContent = imageUrl
        it.messageTitle = "在线沟通"
        it.msgType = "image"
        it.enterpriseId = enterpriseId
        it.conversationId = conversation.conversationId
        it.sendDate = System.currentTimeMillis()
        it.fromAccountId = TIMStrategy.timSign?.identifier
    }

    /**
     * BigInteger with signum 1 reads the digest as positive. toString(16) drops leading zeros, so
     * padStart restores 32 characters. For example, a digest starting with byte 0x0a gives "a…"
     * with 31 characters, which is padded to "0a…".
     */
    fun String.md5(): String = BigInteger(1, MessageDigest.getInstance("MD5").digest(toByteArray())).toString(16).padStart(32, '0')
}
