/*
 * Contract for an IM backend covering setup, streaming incoming messages, listing conversations,
 * paging a conversation's messages around a given message, sending messages, and reading unread
 * counts and last messages. Paging, syncing and counting are declared as IMConversation extensions
 * inside the interface, so callers can reach them only with an IMStrategy instance in scope as
 * receiver, for example inside with(strategy). Results come back as RxJava Single, Completable or
 * Flowable.
 */
package com.dortano.haoban.im.strategy

import android.content.Context
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * im相关的所有接口
 * 包含设置、获取会话列表、获取会话消息列表、发送消息
 */
interface IMStrategy {

    /**
     * Runs synchronously and takes a numeric sdkId, unlike setupIM, which returns a Completable.
     */
    fun init(context: Context, sdkId: Int)

    /**
     * 设置im，执行所有im操作之前最好先设置一下
     */
    fun setupIM(context: Context): Completable

    fun isSelf(accountId: String): Boolean

    /**
     * 退出im
     */
    fun logout()

    /**
     * 监听消息
     */
    fun receiveMessage(): Flowable<List<IMMessage>>

    /**
     * 设置已读状态
     */
    fun setReadMessage(conversation: IMConversation): Completable

    /**
     * 获取会话列表
     */
    fun getConversationList(): Single<List<IMConversation>>

    /**
     * 初始化消息时调用，用于同步腾讯云的消息
     */
    fun IMConversation.syncTIMMessages(): Single<List<IMMessage>>

    /**
     * 获取一个会话的第一页消息
     */
    fun IMConversation.intialMessages(count: Int = 10): Single<List<IMMessage>>

    /**
     * 获取某条消息之前count条消息
     */
    fun IMConversation.messagesBefore(count: Int = 10, message: IMMessage): Single<List<IMMessage>>

    /**
     * 获取某条消息之后count条消息
     */
    fun IMConversation.messagesAfter(count: Int = 10, message: IMMessage): Single<List<IMMessage>>

    /**
     * 发送消息
     */
    fun sendMessage(message: IMMessage, conversation: IMConversation): Single<IMMessage>

    /**
     * 获取未读消息数量
     */
    fun IMConversation.unReadCount(): Single<Long>

    /**
     * 获取最后一条消息，用于在会话列表展示最后一条消息
     */
    fun IMConversation.lastMessage(): Single<IMMessage>
}
