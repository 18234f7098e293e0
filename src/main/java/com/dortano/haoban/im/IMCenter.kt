/*
 * Declares the IM operations offered to business code: loading, paging, syncing and sending
 * conversation messages, reading unread counts and user info, and driving login, logout and
 * expiry. Most message operations are extensions on IMConversation, so callers invoke them from
 * inside an IMCenter receiver scope. Results come back as RxJava Single, Maybe, Completable or
 * Flowable. The companion holds process-wide shared state: one TIMStrategy, one IMCenterImpl, the
 * lazily built TIMApi, the Koin-provided database and the mutable logged-in user id.
 */
package com.dortano.haoban.im

import android.content.Context
import com.dortano.haoban.im.api.TIMApi
import com.dortano.haoban.im.database.IMDatabase
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.UserInfoEntity
import com.dortano.haoban.im.koin.imDatabase
import com.dortano.haoban.im.strategy.tim.TIMStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * 对上层业务提供的 基础使用方法
 */
interface IMCenter {
    companion object {
        val strategy = TIMStrategy()

        val imCenter: IMCenterImpl = IMCenterImpl()

        /**
         * Built on first read by fetching the Retrofit instance from Koin's global context, so
         * Koin must already be started with a Retrofit definition by then.
         */
        val imApi: TIMApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(TIMApi::class.java) }

        val imDatabase: IMDatabase by imDatabase()

        /**
         * Shared mutable value for every user of the companion; it starts as an empty string even
         * though the type also allows null.
         */
        var loginUserId: String? = ""
    }

    fun database(): Single<IMDatabase>

    /**
     * 获取最新的指定个数条消息
     */
    fun IMConversation.getIntialMessages(): Single<List<IMMessage>>

    /**
     * Pages backwards from the given message as anchor; getMessagesAfter pages forwards from it.
     */
    fun IMConversation.getMessagesBefore(message: IMMessage): Single<List<IMMessage>>

    fun IMConversation.getMessagesAfter(message: IMMessage): Single<List<IMMessage>>

    /**
     * 收取新消息
     */
    fun receiveMessages(): Flowable<List<IMMessage>>

    /**
     * 同步消息
     */
    fun IMConversation.syncMessages(): Completable

    fun loadUserInfoByConversation(conversationId: String): Single<List<UserInfoEntity>>

    /**
     * Vararg form of the single-conversation lookup, returning one flat list for all the given
     * ids.
     */
    fun loadUserInfoByConversations(vararg conversationId: String): Single<List<UserInfoEntity>>

    /**
     * Registers a callback for session expiry; offLineAction registers one for going offline.
     */
    fun setExpireAction(action: () -> Unit)

    fun logout()

    fun syncConversation(): Completable

    fun init(context: Context, sdkId: Int)

    fun setup(context: Context): Completable

    fun updateConversation(conversation: IMConversation): Completable

    fun setReadMessage(conversation: IMConversation): Completable

    /**
     * 查询本地最新消息
     */
    fun IMConversation.lastMessage(): Maybe<IMMessage>

    fun IMConversation.getUnreadMessageNum(): Single<Long>

    /**
     * 发送语音消息
     */
    fun IMConversation.sendVoiceMessage(
        local: String,
        duration: Long,
        message: IMMessage
    ): Completable

    fun checkIsSelf(accountId: String): Boolean

    fun IMConversation.sendMessage(message: IMMessage): Completable

    /**
     * messageId is nullable; the result is raw stored entities rather than IMMessage objects.
     */
    fun fetchMessage(
        conversationId: String,
        messageId: String?
    ): Maybe<List<IMMessageEntity>>

    fun offLineAction(action: () -> Unit)

}
