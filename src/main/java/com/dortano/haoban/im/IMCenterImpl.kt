/*
 * Implements IMCenter by handing session work (setup, login state, sending, unread counts, paging)
 * to IMCenter.strategy, pulling conversations, history and user info from IMCenter.imApi, and
 * caching results in IMCenter.imDatabase through its DAOs and IMMessageSQLHelper. Outgoing
 * messages are written first: a row is inserted with status 1, the send (or upload then send)
 * runs, and the same row is then updated to 0 on success or 2 on failure. Notification flags and
 * the quiet time range are kept in shared preferences. setupDisposable is cleared only by
 * release(), which logout() calls before the strategy's own logout.
 */
package com.dortano.haoban.im

import android.content.Context
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.gson.getGson
import com.dortano.haoban.common.model.TimeRange
import com.dortano.haoban.common.sharedPreference.DelegatesExt
import com.dortano.haoban.im.database.IMDatabase
import com.dortano.haoban.im.database.IMMessageSQLHelper
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.MessageType
import com.dortano.haoban.im.entity.UserInfoEntity
import com.dortano.haoban.im.entity.entity.ConversationUserInfoEntity
import com.dortano.haoban.im.entity.toPojo
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import timber.log.Timber
import java.io.File

class IMCenterImpl : IMCenter {

    /**
     * 是否启用消息通知
     * */
    var enableNotification by DelegatesExt.preference("enableNotification", true)

    /**
     * 是否启用免打扰模式
     * */
    var quietNotification by DelegatesExt.preference("quietNotification", false)

    /**
     * IMCenter.imDatabase is read when the Single is subscribed, not when database() is called,
     * and because of subscribeOn(io) any DAO work chained onto it with map or flatMap starts on
     * the io scheduler.
     */
    override fun database(): Single<IMDatabase> {
        return Single.create<IMDatabase> { emittor ->
            emittor.onSuccess(IMCenter.imDatabase)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Starts non-null and is only disposed, never replaced. After release() it stays disposed, and
     * RxJava's CompositeDisposable disposes anything added to it later straight away.
     */
    var setupDisposable: CompositeDisposable? = CompositeDisposable()

    override fun setup(context: Context): Completable {
        return IMCenter.strategy.setupIM(context)
    }

    override fun logout() {
        // release() runs first so that subscriptions held in setupDisposable stop before the
        // strategy ends the session.
        release()
        IMCenter.strategy.logout()
    }

    override fun init(context: Context, sdkId: Int) {
        IMCenter.strategy.init(context, sdkId)
    }

    override fun updateConversation(conversation: IMConversation): Completable {
        return IMCenter.imDatabase.conversationDao().updateConversation(conversation.toEntity())
    }

    override fun offLineAction(action: () -> Unit) {
        IMCenter.strategy.offLineAction = action
    }

    override fun setExpireAction(action: () -> Unit) {
        IMCenter.strategy.signExpiredAction = action
    }

    override fun checkIsSelf(accountId: String): Boolean {
        return IMCenter.strategy.isSelf(accountId)
    }

    override fun IMConversation.getUnreadMessageNum(): Single<Long> {
        // with(strategy) brings the strategy's member extension unReadCount into scope so it can
        // be called on this conversation.
        return with(IMCenter.strategy) { this@getUnreadMessageNum.unReadCount() }
    }

    override fun IMConversation.sendMessage(message: IMMessage): Completable {
        // The row is stored with status 1 before any network call, so the message shows locally
        // while sending. A send error becomes a status-2 entity through onErrorReturn, so only
        // insert or update failures reach the caller. For example, a timeout on send leaves the
        // row updated to 2.
        return IMMessageSQLHelper.insertSingle(message.toEntity(1))
            .andThen(IMCenter.strategy.sendMessage(message, this)
                .map { it.toEntity(0) }
                .onErrorReturn { message.toEntity(2) })
            .flatMapCompletable {
                IMMessageSQLHelper.update(it)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun receiveMessages(): Flowable<List<IMMessage>> {
        // Downstream consumers receive message lists on an io thread, so UI code has to switch
        // threads itself.
        return IMCenter.strategy.receiveMessage()
                .observeOn(Schedulers.io())
    }

    /**
     * Conversations are inserted first, then the embedded msg of each conversation that has one is
     * stored through LatestIMMessageApi. doOnError only logs, so the error still reaches the
     * subscriber.
     */
    override fun syncConversation(): Completable {
        return IMCenter.imApi.syncConversation()
                .flatMapCompletable { conversations ->
                    database()
                            .map { it.conversationDao() }
                            .flatMapCompletable { it.insertAll(conversations.map { it.toEntity() }) }
                            .andThen(LatestIMMessageApi.insertAll(conversations.mapNotNull { it.msg }.map { it.toLastMessageEntity() }, true))

                }.doOnError {
                    System.out.println("是这里报的错")
                    it.printStackTrace()
                }
    }

    override fun IMConversation.syncMessages(): Completable {
        // Passes 100 and a null message id. Every returned message is saved with toEntity(0).
        return IMCenter.imApi.messageHistory(conversationId, 100, null)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable {
                    IMMessageSQLHelper.insertAll(it.map { it.toEntity(0) })
                }
    }

    override fun fetchMessage(conversationId: String, messageId: String?): Maybe<List<IMMessageEntity>> {
        // The cache insert runs fire-and-forget after success. The Maybe emits the mapped entities
        // whether or not the insert works, and insert errors are only printed.
        return IMCenter.imApi.messageHistory(conversationId, 10000, messageId)
            .doAfterSuccess {
                IMMessageSQLHelper.insertAll(it.map { it.toEntity() })
                    .subscribe(Action {

                    }, Consumer {
                        it.printStackTrace()
                    })
            }
            .map { it.map { it.toEntity() } }
    }

    override fun IMConversation.sendVoiceMessage(local: String, duration: Long, message: IMMessage): Completable {
        // The pending row carries the local path and duration before any upload, so the message
        // can be shown before a url exists.
        val jsonObject = JSONObject().also {
            it.put("android_local_path", local)
            it.put("duration", duration)
        }
        message.msgContent = jsonObject.toString()
        val fileBody = MultipartBody.Part.createFormData("file",
                local,
                RequestBody.create(MediaType.parse("multipart/form-data"),
                        File(local)))
        // Because the first onErrorReturn wraps insert plus upload, a failed insert or upload both
        // give (2, ""). The send is then skipped and the row is updated to status 2. The later
        // onErrorReturn turns a failed send into status 2 as well.
        return IMMessageSQLHelper.insertSingle(message.toEntity(1)).subscribeOn(Schedulers.io())
                .andThen(GlobalBizApi.get().uploadFile(fileBody)
                        .map {
                            // 0 marks a successful upload and is paired with the returned url. The
                            // failure branch uses 2 with an empty string.
                            0 to it.url
                        })
                .onErrorReturn {
                    2 to ""
                }.flatMap { pair ->
                    if (pair.first == 0) {

                        // Mutates the caller's IMMessage, so after a successful upload its
                        // msgContent also holds the url.
                        message.msgContent = JSONObject().also {
                            it.put("android_local_path", local)
                            it.put("duration", duration)
                            it.put("url", pair.second)
                        }.toString()
                        IMCenter.strategy.sendMessage(message, this@sendVoiceMessage).map { it.toEntity(0) }
                    } else
                        Single.just(message.toEntity(2))
                }
                .onErrorReturn { message.toEntity(2) }
                .flatMapCompletable { IMMessageSQLHelper.update(it) }

    }

    /**
     * Cache-first. If relation rows exist for the conversation, user info is read by their ids.
     * Otherwise the API result is inserted into userInfoDao, then linked through conversation–user
     * relation rows, and returned. An empty API list inserts nothing, so the next call queries the
     * API again.
     */
    override fun loadUserInfoByConversation(conversationId: String): Single<List<UserInfoEntity>> {
        return IMCenter.imDatabase.conversationUserInfoDao().selectRelationWithUserInfo(conversationId)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    if (it.isNotEmpty())
                        Single.just(it)
                                .flatMap { list ->
                                    IMCenter.imDatabase.userInfoDao()
                                            .getUserInfoList(list.map { it.userInfoId }.toTypedArray())
                                }
                    else {
                        IMCenter.imApi.userInfo(conversationId)
                                .observeOn(Schedulers.io())
                                .flatMap { list ->
                                    IMCenter.imDatabase.userInfoDao().insertAll(*list.map { it.toEntity() }
                                            .toTypedArray())
                                            .andThen(Single.just(list))
                                }
                                .flatMap { list ->
                                    IMCenter.imDatabase.conversationUserInfoDao()
                                            .insertRelation(*list.map {
                                                ConversationUserInfoEntity(
                                                        conversationId = conversationId,
                                                        userInfoId = it.accountId
                                                )
                                            }.toTypedArray())
                                            .andThen(Single.just(list))
                                }
                                .map { it.map { it.toEntity() } }
                    }
                }
    }

    /**
     * Reads only the database and has no network fallback, so conversations without stored
     * relation rows add no users.
     */
    override fun loadUserInfoByConversations(vararg conversationId: String): Single<List<UserInfoEntity>> {
        return IMCenter.imDatabase.conversationUserInfoDao().selectRelationWithUserInfos(*conversationId)
                .subscribeOn(Schedulers.io())
                .flatMap { list ->
                    IMCenter.imDatabase.userInfoDao()
                            .getUserInfoList(list.map { it.userInfoId }.toTypedArray())
                }
    }

    override fun IMConversation.getIntialMessages(): Single<List<IMMessage>> {
        // The strategy is asked for 100 initial messages. getMessagesBefore and getMessagesAfter
        // request 10 at a time around the given message.
        return with(IMCenter.strategy) { this@getIntialMessages.intialMessages(100) }
    }

    override fun IMConversation.getMessagesBefore(message: IMMessage): Single<List<IMMessage>> {
        return with(IMCenter.strategy) { this@getMessagesBefore.messagesBefore(10, message) }
    }

    override fun IMConversation.getMessagesAfter(message: IMMessage): Single<List<IMMessage>> {
        return with(IMCenter.strategy) { this@getMessagesAfter.messagesAfter(10, message) }
    }

    override fun IMConversation.lastMessage(): Maybe<IMMessage> {
        /**
         * algorithm
         *      Message     Conversation
         * A    有             没有
         * B    没有            有
         * C    有             有
         *
         *
         * case A
         *      return this.lastMessage
         * case B
         *      return conversationEntity.toMessage
         * case C
         *      有可能会话消息更旧，在用户更新了消息到之前的消息之后，再次进入会话，会出现这种情况
         *      return lastMessage || conversationEntity (取发送时间较新的一条)
         */

        return IMCenter.imDatabase.lastMessageDao().getLastMessage(conversationId)
                .map { it.toPojo() }
                .defaultIfEmpty(IMMessage.EMPTY)
                .zipWith(IMCenter.imDatabase.messageDao().lastMessage(conversationId).map { it.toPojo() }
                        .defaultIfEmpty(IMMessage.EMPTY),
                        BiFunction { t1: IMMessage, t2: IMMessage ->
                            Timber.d("t1: ${t1.msgContent}, ${t1.sendDate},t2:${t2.msgContent}, ${t2.sendDate}")
                            arrayOf(t1, t2).maxByOrNull { it.sendDate ?: 0 }
                                    ?: IMMessage("", "", MessageType.NORMAL, "", 0, "", "")
                        })
    }

    /**
     * 免打扰时间段配置
     *
     * 读取时 null标识没有配置过
     */
    var quietTimeRange: TimeRange?
        get() {
            // A missing key gives a null string, which Gson turns into null. Any parse exception
            // also yields null, so a malformed stored value reads as "not configured".
            val string: String? = HBApp
                .getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("quietTimeRange", null)
            return try {
                getGson()
                    .fromJson(string, TypeToken.get(TimeRange::class.java).type)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            // Gson writes null as the string "null", which reads back as null, so assigning null
            // clears the configuration. apply() persists asynchronously.
            val sharedPreferences = HBApp
                .getSharedPreferences("config", Context.MODE_PRIVATE)
            sharedPreferences.edit()
                .putString("quietTimeRange", getGson().toJson(value))
                .apply()
        }

    override fun setReadMessage(conversation: IMConversation): Completable {
        return IMCenter.strategy.setReadMessage(conversation)
    }

    fun release() {
        // The isDisposed check only skips a repeated dispose. The field is neither nulled nor
        // recreated, so setup work added afterwards would be disposed at once.
        setupDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

}
