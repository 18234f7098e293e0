/*
 * Drives one chat screen. It reads the conversation's messages from the local message DAO, and the
 * first load can sync from the server before it reads. `transfer` inserts time-separator rows and
 * sets each row's view item type, and the result is published through `messages` as a
 * `LoadResult`. `isLoading` is shared by `initLoad`, `loadAfter` and `loadBefore`: each sets it
 * before querying and clears it in its terminal `doOnEvent`. `conversation` must be assigned
 * before the non-anchor first load, `loadUserInfo` or any send. Most send paths post to
 * `loadAfter` once the send ends.
 */
package com.dortano.haoban.message.mvvm.viewmodel

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import com.dortano.emoji.getEmojiString
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.im.database.IMMessageSQLHelper
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.IMMessageApi
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.UserInfoEntity
import com.dortano.haoban.im.entity.factory.MessageFactory
import com.dortano.haoban.im.entity.pojo.UserInfo
import com.dortano.haoban.im.entity.pojo.toPojo
import com.dortano.haoban.im.strategy.tim.TIMStrategy
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.uber.autodispose.AutoDispose
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.LinkedList

@Suppress("EXPERIMENTAL_FEATURE_WARNING", "EXPERIMENTAL_API_USAGE")
class ChatConversationViewModel(application: Application) : Base2ViewModel(application) {
    /**
     * `direct` is 0 for a first load, 1 from `loadAfter` and -1 from `loadBefore`. `focusPos` is
     * -1 from the first load and `loadAfter`, and -2 from `loadBefore`. An anchor load sets it to
     * the anchor's index, or -1 if the anchor isn't in the list.
     */
    class LoadResult(
        val msgs: List<IMMessageEntity>,
        /**
         * 模型变化操作方向，向前/向后/原地
         */
        val direct: Int,
        /**
         * 加载后的滚动位置
         */
        val focusPos: Int?
    )

    /**
     * Not assigned by `initLoad`, so the caller sets it; reading it unset throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var conversation: IMConversation

    //加载中锁，防止重复加载
    private var isLoading = false

    val imCenter = IMCenter.imCenter

    /**
     * Key true holds the logged-in account's info and false holds the other side's; `associateBy`
     * keeps the last entry when several accounts share a key.
     */
    var userInfoMap: Map<Boolean, UserInfo> by KotlinLiveData<Map<Boolean, UserInfo>>(emptyMap())

    /** The other side's user info; the chat title observes it through its delegate. */
    var otherInfoLiveData: UserInfo? by KotlinLiveData<UserInfo?>(null)

    /**
     * Set to true when a text, goods, image-text, template or explicit message send finishes,
     * whether it succeeded or failed.
     */
    val loadAfter = MutableLiveData<Any?>()

    val messages = MutableLiveData<LoadResult?>()

    /**
     * 初次加载数据
     * @param mid 将要定位到的消息
     */
    fun initLoad(mid: String?, conversation: IMConversation, force: Boolean = false) {
        // A call made while any load is running returns at once and is dropped, not queued.
        if (this.isLoading) return
        this.isLoading = true
        // An empty or null `mid` takes the sync-and-load-all path; otherwise the list is built
        // around that message.
        if (mid.isNullOrEmpty()) {
            this.initLoad(conversation, force)
        } else {
            this.initLoadByAnchor(mid, conversation.conversationId)
        }
    }

    /**
     * 同步并加载会话消息
     */
    private fun initLoad(conversation: IMConversation, force: Boolean = false) {
        val dao = IMCenter.imDatabase.messageDao()

        // `onErrorComplete` turns a failed server sync into completion, so local rows are still
        // read when offline.
        IMMessageApi
                .syncMessages(conversation.conversationId)
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .andThen(dao.getMessages(conversation.conversationId))
                .map { msgs ->
                    this.transfer(msgs.reversed(), null, null)
                }
                .doOnEvent { t: List<IMMessageEntity>?, u ->
                    this.isLoading = false
                    // `doOnEvent` also fires on error or an empty result, so the read count is
                    // cleared even when nothing loaded.
                    this.clearReadCount()
                    this.messages.updateValue(LoadResult(t ?: listOf(), 0, -1))
                }
                .fullSubscribe()
    }

    /**
     * 锚点加载
     */
    private fun initLoadByAnchor(mid: String, cid: String) {
        val dao = IMCenter.imDatabase.messageDao()

        // If the anchor row isn't found, the `Maybe` completes empty, `flatMap` is skipped, and
        // the event handler publishes an empty list with position -1.
        dao.getMessageById(cid, mid)
                .flatMap { msg ->
                    val sd = msg.sendDate
                    // Without a send date there is no point to split on, so nothing around the
                    // anchor is loaded.
                    if (sd == null) {
                        Maybe.just(listOf<IMMessageEntity>())
                    } else {
                        // Up to 10 rows at or before the anchor time, so the anchor itself is
                        // included, plus every row after it.
                        Maybe.zip(
                                dao.getMessagesBeforeEqual(cid, sd, limit = 10),
                                dao.getMessagesAfter(cid, sd, Int.MAX_VALUE),
                                BiFunction<List<IMMessageEntity>, List<IMMessageEntity>, List<IMMessageEntity>> { before, after ->
                                    val merged: MutableList<IMMessageEntity> = LinkedList()
                                    // Newer rows go first and older ones last; the `map` step
                                    // reverses the whole list, which puts the older block on top.
                                    merged.addAll(after)
                                    merged.addAll(before)
                                    merged
                                })
                    }
                }
                .doAfterSuccess { list -> println("initLoad success," + list.size) }
                .map { this.transfer(it.reversed(), null, null) }
                .doOnEvent { t: List<IMMessageEntity>?, _ ->
                    this.isLoading = false
                    val list = t ?: listOf()
                    // Searched after `transfer`, so the index counts inserted separator rows and
                    // matches the list the view shows.
                    val pos = list.indexOfFirst { it.messageId == mid }
                    this.messages.updateValue(LoadResult(list, 0, pos))
                }
                .subscribeOn(Schedulers.io())
                .fullSubscribe()
    }

    /**
     * 加载之后的消息
     */
    fun loadAfter(cid: String, timestamp: Long) {
        // The same guard as `initLoad`: an overlapping call is dropped.
        if (isLoading) return
        isLoading = true
        /**
         * 默认5分钟差值，显示时间
         */
        IMCenter.imDatabase
                .messageDao()
                .getMessagesAfter(cid, timestamp, Int.MAX_VALUE)
                .doAfterSuccess {
                    // The read count is cleared only when newer messages actually arrived.
                    if (it.isNotEmpty()) {
                        this.clearReadCount()
                    }
                }
                .map { msgs ->
                    this.transfer(msgs.reversed(), null, null)
                }
                .doOnEvent { t: List<IMMessageEntity>?, u ->
                    this.printMessages(t)
                    // `transfer` gets no header or nail time here, so the first appended row is
                    // not compared with the last row already shown and never gets a separator
                    // against it.
                    this.isLoading = false
                    /**
                     * 向后更新
                     */
                    this.messages.updateValue(LoadResult(t ?: listOf(), 1, -1))
                }
                .subscribeOn(Schedulers.io())
                .fullSubscribe()
    }

    /**
     * 加载之前的消息
     */
    fun loadBefore(cid: String, timestamp: Long) {
        // Unlike `loadAfter`, this path never clears the read count, since it only reaches older
        // history.
        if (isLoading) return
        isLoading = true
        /**
         * 默认5分钟差值，显示时间
         */
        IMCenter.imDatabase
                .messageDao()
                .getMessagesBefore(cid, timestamp)
                .map { msgs ->
                    this.transfer(msgs.reversed(), null, null)
                }
                .doOnEvent { t: List<IMMessageEntity>?, u ->
                    this.printMessages(t)
                    this.isLoading = false
                    /**
                     * 向前更新
                     */
                    this.messages.updateValue(LoadResult(t ?: listOf(), -1, -2))
                }
                .subscribeOn(Schedulers.io())
                .fullSubscribe()
    }

    /**
     * The local read mark runs first, and the server-side unread reset is chained after it with
     * `andThen`, so a local failure skips the server call. Errors are only printed, and
     * AutoDispose ends the chain with the view model.
     */
    private fun clearReadCount() {
        this.imCenter.setReadMessage(conversation)
                .andThen(MessageApi.api.cleanUnreadCount(conversation.conversationId))
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({

                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Pull-to-refresh of the chat: the layout's action loads the first page, or the page before
     * the oldest message shown.
     */
    fun onRefresh(action: () -> Unit) {
        // Runs the given action synchronously on the caller's thread; the view model adds nothing
        // to it.
        action()
    }

    /** Writes the message's new state (e.g. a failed upload) to its row. */
    fun updateMessage(message: IMMessage) {
        // The write runs on the IO scheduler and its result is not reported back.
        IMMessageSQLHelper.update(message.toEntity())
                .subscribeOn(Schedulers.io())
                .fullSubscribe()
    }

    fun loadUserInfo() {
        this.imCenter.loadUserInfoByConversation(this.conversation.conversationId)
                .`as`(AutoDispose.autoDisposable<List<UserInfoEntity>>(this))
                .subscribe({
                    // Each entry is keyed by `checkIsSelf`. With several non-self accounts, only
                    // the last one stays under false and becomes the title's user.
                    this.userInfoMap = it.map { it.toPojo() }
                            .associateBy { it -> IMCenter.imCenter.checkIsSelf(it.accountId) }
                    this.otherInfoLiveData = this.userInfoMap[false]
                }, {
                    it.printStackTrace()
                })
    }

    fun sendMessage(message: IMMessage) {
        // Stamps the caller's own object with the current time, since it is not copied before
        // sending.
        message.sendDate = System.currentTimeMillis()
        with(this.imCenter) {
            conversation.sendMessage(message)
                    .doOnEvent { _ ->
                        loadAfter.updateValue(true)
                    }
                    .`as`(AutoDispose.autoDisposable<Any>(this@ChatConversationViewModel))
                    .subscribe({}, {
                        it.printStackTrace()
                    })
        }
    }

    fun sendMessage(messageContent: String) {
        with(this.imCenter) {
            conversation.sendMessage(
                    MessageFactory.createTextMessage(
                            checkNotNull(LoginInformation.user?.id),
                            "",
                            messageContent,
                            conversation
                    ))
                    .doOnEvent { _ ->
                        loadAfter.updateValue(true)
                    }
                    .`as`(AutoDispose.autoDisposable<Any>(this@ChatConversationViewModel))
                    .subscribe({}, {
                        it.printStackTrace()
                    })
        }
    }

    fun reSendMessage(message: IMMessage) {
        // A copy with a new send time is sent, so the failed original passed in stays unchanged.
        val copyMsg = message.copy(sendDate = System.currentTimeMillis())
        if (copyMsg.msgType == "voice") {
            try {
                // For voice, the stored `msgContent` must be JSON. If it fails to parse, the
                // exception is swallowed and nothing is resent.
                val JSONObject = JSONObject(message.msgContent)
                val url = JSONObject.optString("url")
                // No `url` in the content means the audio was never uploaded, so the upload path
                // `sendVoiceMessage` is used; otherwise a plain resend.
                if (url.isNullOrEmpty()) {
                    IMMessageApi.sendVoiceMessage(copyMsg, this.conversation)
                            .fullSubscribe()
                } else {
                    IMMessageApi.sendMessage(copyMsg, this.conversation)
                            .fullSubscribe()
                }
            } catch (e: Exception) {
            }
        } else {
            IMMessageApi.sendMessage(copyMsg, this.conversation)
                    .fullSubscribe()
        }
    }

    /**
     * 发送商品信息
     */
    fun sendGoodsMessage(messageContent: String) {
        with(this.imCenter) {
            conversation.sendMessage(
                    MessageFactory.createGoodsMessage(
                            LoginInformation.user?.id ?: "",
                            messageContent,
                            conversation.conversationId
                    ))
                    .doOnEvent { _ ->
                        loadAfter.updateValue(true)
                    }
                    .`as`(AutoDispose.autoDisposable<Any>(this@ChatConversationViewModel))
                    .subscribe({}, {
                        it.printStackTrace()
                    })
        }
    }

    /**
     * 发送带图文的商品信息
     */
    fun sendImageTextMessage(messageContent: String) {
        with(this.imCenter) {
            conversation.sendMessage(
                    MessageFactory.createImageTextMessage(
                            LoginInformation.user?.id ?: "",
                            messageContent,
                            conversation.conversationId
                    ))
                    .doOnEvent { _ ->
                        loadAfter.updateValue(true)
                    }
                    .`as`(AutoDispose.autoDisposable<Any>(this@ChatConversationViewModel))
                    .subscribe({}, {
                        it.printStackTrace()
                    })
        }
    }

    /**
     * 发送模板消息
     */
    fun sendTemplateMessage() {
        with(this.imCenter) {
            conversation.sendMessage(
                    MessageFactory.createMessage(
                            LoginInformation.user?.id ?: "",
                            conversation.conversationId,
                            "template_message",
                            "${LoginInformation.user?.staffName.ifNullOrEmpty("--")}发送了一条模板消息"
                    )
            ).doOnEvent { _ ->
                loadAfter.updateValue(true)
            }
                    .`as`(AutoDispose.autoDisposable<Any>(this@ChatConversationViewModel))
                    .subscribe({}, {
                        it.printStackTrace()
                    })
        }
    }

    /**
     * 发送语音消息
     */
    fun sendVoiceMessage(path: String, duration: Long) {
        with(this.imCenter) {
            // Unlike the other send paths, this one does not post to `loadAfter`.
            conversation.sendVoiceMessage(
                    path,
                    duration,
                    MessageFactory.createMessage(
                            LoginInformation.user?.id ?: "",
                            conversation.conversationId,
                            "voice"
                    )
            ).fullSubscribe()
        }
    }

    fun sendCouponMessage(json: JSONObject) {
        with(this.imCenter) {
            // The whole JSON object is sent as the message content string; this path doesn't post
            // to `loadAfter` either.
            conversation.sendMessage(
                    MessageFactory.createMessage(
                            LoginInformation.user?.id ?: "",
                            conversation.conversationId,
                            "coupon",
                            json.toString()
                    )
            ).fullSubscribe()
        }
    }

    /**
     * Expects `msgs` oldest first, and inserts a `format_time` row before any message sent more
     * than five minutes after the one before it. Example: rows at 10:00, 10:03 and 10:09 give
     * 10:00, 10:03, separator, 10:09, because 3 minutes is under the limit and 6 is over. `header`
     * adds a leading separator when it is more than five minutes after the first message. `nail`
     * adds a trailing one when it is more than five minutes after the last. A null send date
     * counts as 0.
     */
    private fun transfer(msgs: List<IMMessageEntity>, nail: Long? = null, header: Long? = null): List<IMMessageEntity> {
        if (msgs.isEmpty()) return msgs

        // Five minutes in milliseconds, 300000.
        val timeFrame = 1000 * 60 * 5

        val nm = mutableListOf<IMMessageEntity>()

        val first = msgs.first()
        //（与头部距离超过5分钟）
        if (header != null && header - (first.sendDate ?: 0L) > timeFrame) {
            nm.add(IMMessageEntity(
                    messageId = "-1",
                    fromAccountId = "-1",
                    conversationId = null,
                    msgType = "format_time",
                    msgContent = DateUtils.getRelativeTimeSpanString(getHBApp(), first.sendDate ?: 0L, false)
                            .toString()
            ))
        }
        // Added after any header separator, so `nm.last()` in the loop is always the previous real
        // message, never a separator.
        nm.add(first)

        val size = msgs.size
        //若有两条或以上
        if (size > 1) {
            for (i in 1 until size) {
                val msg = msgs[i]
                //和上一条相比
                if ((msg.sendDate ?: 0L) - (nm.last().sendDate ?: 0L) > timeFrame) {
                    nm.add(IMMessageEntity(
                            messageId = "-1",
                            fromAccountId = "-1",
                            conversationId = null,
                            msgType = "format_time",
                            msgContent = DateUtils.getRelativeTimeSpanString(getHBApp(), msg.sendDate ?: 0L, false)
                                    .toString()
                    ))
                }
                nm.add(msg)
            }
        }


        //与底部距离时间
        if (nail != null && nail - (nm.last().sendDate ?: 0L) > timeFrame) {
            nm.add(IMMessageEntity(
                    messageId = "-1",
                    fromAccountId = "-1",
                    conversationId = null,
                    msgType = "format_time",
                    msgContent = DateUtils.getRelativeTimeSpanString(getHBApp(), nail, false)
                            .toString()
            ))
        }

        // Branch order decides the type. Own text is caught before the voice checks, and
        // `wechat_app`, `wechat_news`, template and coupon rows match regardless of sender. Rows
        // matching nothing fall back to 0, the own-text type. "Own" means `fromAccountId` equals
        // the TIM sign identifier; when `timSign` is null, any message with a non-null sender is
        // treated as the other side's.
        nm.forEach {
            it.itemType = when {
                it.fromAccountId == TIMStrategy.timSign?.identifier && it.msgType == "text" -> 0
                it.fromAccountId == TIMStrategy.timSign?.identifier && it.isVoice -> 7
                it.fromAccountId != TIMStrategy.timSign?.identifier && it.isVoice -> 8

                it.fromAccountId == TIMStrategy.timSign?.identifier && it.msgType == "image" -> 1
                it.fromAccountId != TIMStrategy.timSign?.identifier && it.msgType == "text" -> 2
                it.fromAccountId != TIMStrategy.timSign?.identifier && it.msgType == "image" -> 3
                it.msgType == "wechat_app" -> 4
                it.msgType == "wechat_news" -> 5
                it.msgType == "format_time" -> -1
                it.msgType == "template_message" -> 6
                it.isCoupon -> 9
                else -> 0
            }
            // Types 0 and 2 are text rows, but 0 also covers the fallback, so unrecognised types
            // get an emoji string too.
            if (it.itemType == 0 || it.itemType == 2) {
                it.emojiString = getEmojiString(it.msgContent ?: "")
            }
        }

        return nm
    }

    private fun printMessages(msgs: List<IMMessageEntity>?) {
    }
}
