/*
 * Adapts the TIM SDK to the app's IMStrategy and PushStrategy interfaces by wrapping its callback
 * APIs in RxJava Single, Completable and Flowable values. init must run first: it installs the
 * user config and its listeners, then initializes the SDK with the given id. setupIM fetches a
 * signature through Retrofit, stores it in the companion object, and logs in to TIM unless the
 * response reports a fake login. Each conversation operation first resolves the IMConversation to
 * a C2C TIM conversation keyed by the account id that IMUserProvider returns, then maps TIM
 * messages to IMMessage and back through extension functions.
 */
package com.dortano.haoban.im.strategy.tim

import android.content.Context
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.IMUserProvider
import com.dortano.haoban.im.api.TIMApi
import com.dortano.haoban.im.api.response.IMSignResponse
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.MessageType
import com.dortano.haoban.im.exception.IMException
import com.dortano.haoban.im.strategy.IMStrategy
import com.dortano.haoban.im.strategy.PushStrategy
import com.dortano.haoban.im.strategy.tim.ext.toIMConversation
import com.dortano.haoban.im.strategy.tim.ext.toIMMessage
import com.dortano.haoban.im.strategy.tim.ext.toTIMMessage
import com.google.gson.GsonBuilder
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConnListener
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMGroupEventListener
import com.tencent.imsdk.TIMGroupTipsElem
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import com.tencent.imsdk.TIMSdkConfig
import com.tencent.imsdk.TIMUserConfig
import com.tencent.imsdk.TIMUserStatusListener
import com.tencent.imsdk.TIMValueCallBack
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import timber.log.Timber

class TIMStrategy : IMStrategy, PushStrategy {



    companion object {
        /**
         * Shared by all instances. It is set on each successful sign fetch in setupIM and read by
         * isSelf, and it stays null until then.
         */
        var timSign: IMSignResponse? = null

        var notifyId: Int = 0
    }

    /**
     * Resolved from Koin's global container on first use, so a Retrofit instance must be
     * registered before setupIM is first subscribed.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(TIMApi::class.java)
    }

    /**
     * Called from the TIM status listener when the account is forced offline; while null, the
     * event is ignored.
     */
    var offLineAction: (() -> Unit)? = null

    /**
     * Called when TIM reports the user signature expired; while null, the event is ignored.
     */
    var signExpiredAction: (() -> Unit)? = null

    /**
     * 登录状态
     */
    var loginState: Int = 0

    override fun init(context: Context, sdkId: Int) {


        val config = TIMSdkConfig(sdkId)
            .enableLogPrint(true)
            .setLogLevel(3)

        // The user config has to be set before TIMManager.init so that the status, connection and
        // group listeners are active from initialization onward.
        userSettings()

        TIMManager.getInstance().init(
            context,
            config
        )
    }

    /**
     * 登录IM
     */
    override fun setupIM(context: Context): Completable = api.imSignResponse()
        .doOnSuccess {
            // Stored even for a fake login, so isSelf can match the identifier without an SDK
            // session.
            timSign = it
            // the id the received messages' conversations are stored under, which the Messages list reads
            IMCenter.loginUserId = it.identifier
        }
        .flatMapCompletable {
        // A fake login completes at once without contacting TIM, and loginState keeps its current
        // value.
        if (it.isFakeLogin()) {
            Completable.complete()
        } else {
            // Bridges the login callback into a Completable. No cancellable is registered, so
            // disposing the subscriber does not abort a login already in progress.
            Completable.create { emitter ->
                TIMManager.getInstance().run {
                    login(
                        it.identifier,
                        it.userSig, object :
                            TIMCallBack {
                            override fun onError(code: Int, desc: String) {
                                emitter.onError(IMException(desc))
                                // Here the state is set after the error is emitted, while
                                // onSuccess sets state 1 before completing; the initial value 0
                                // means no login result yet.
                                loginState = 2
                            }

                            override fun onSuccess() {
                                loginState = 1
                                emitter.onComplete()
                            }
                        })
                }
            }
        }

    }

    /**
     * 注销登录
     */
    override fun logout() {
        // Both outcomes are ignored, so callers get no signal and loginState is not reset.
        TIMManager.getInstance()
            .logout(object : TIMCallBack {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String?) {

                }
            })
    }

    /**
     * When TIM has no last message, a placeholder with an empty id and the content "empty" is
     * returned, so the Single always emits a message rather than null.
     */
    override fun IMConversation.lastMessage() = getConversation(this)
        .map { conversation ->
            conversation.lastMsg?.toIMMessage()
                ?: IMMessage(
                    messageId = "",
                    msgContent = "empty",
                    conversationId = conversationId
                )
        }


    /**
     * Single.just evaluates its argument eagerly, so the conversation list is read when this
     * method is called, not when the Single is subscribed.
     */
    override fun getConversationList(): Single<List<IMConversation>> =
        Single.just(TIMManager.getInstance().conversationList.map {
            it.toIMConversation()
        })


    /**
     * The count comes from unreadMessageCount, which re-reads the unread messages and excludes
     * those mapped to businessType -1, rather than using the raw unread number.
     */
    override fun IMConversation.unReadCount() = getConversation(this).flatMap {
        unreadMessageCount(it)
    }


    override fun setReadMessage(conversation: IMConversation) =
        getConversation(conversation).flatMapCompletable { conversation ->
            Completable.create { emitter ->
                val msg = conversation.lastMsg
                // With no unread messages or no last message, there is nothing to mark, so the
                // Completable finishes immediately.
                if (conversation.unreadMessageNum != 0L && msg != null) {
                    conversation.setReadMessage(
                        msg,
                        object : TIMCallBack {
                            override fun onSuccess() {
                                // Results are only emitted while the subscriber is still attached,
                                // so a late callback after disposal is dropped.
                                if (!emitter.isDisposed) {
                                    emitter.onComplete()
                                }
                            }

                            override fun onError(code: Int, desc: String?) {
                                if (!emitter.isDisposed) {
                                    emitter.onError(IMException(desc ?: "Unknown error"))
                                }
                            }
                        })
                } else {
                    emitter.onComplete()
                }

            }
        }


    /**
     * A null anchor makes TIM return the newest count messages of the conversation.
     */
    override fun IMConversation.intialMessages(count: Int) = getConversation(this).flatMap { conversation ->
        Single.create<List<IMMessage>> { emitter ->
            conversation.getMessage(count, null, object : TIMValueCallBack<List<TIMMessage>> {
                override fun onError(code: Int, desc: String?) {
                    emitter.onError(IMException(desc ?: "empty error from tim"))
                }

                override fun onSuccess(messages: List<TIMMessage>?) {
                    emitter.onSuccess(messages?.map { it.toIMMessage() } ?: emptyList())
                }
            })
        }
    }

    /**
     * The anchor is converted back to a TIMMessage and paged with getMessage; messagesAfter uses
     * getMessageForward with the same kind of anchor.
     */
    override fun IMConversation.messagesBefore(count: Int, message: IMMessage) =
        getConversation(this).flatMap { conversation ->
            Single.create<List<IMMessage>> { emitter ->

                conversation.getMessage(count, message.toTIMMessage(), object : TIMValueCallBack<List<TIMMessage>> {
                    override fun onError(code: Int, msg: String?) {
                        emitter.onError(IMException(msg ?: "empty error from tim"))
                    }

                    override fun onSuccess(messages: List<TIMMessage>?) {
                        emitter.onSuccess(messages?.map { it.toIMMessage() } ?: emptyList())
                    }
                })
            }
        }

    override fun IMConversation.messagesAfter(count: Int, message: IMMessage) = getConversation(this).flatMap { conversation ->
        Single.create<List<IMMessage>> { emitter ->
            conversation.getMessageForward(count, message.toTIMMessage(), object : TIMValueCallBack<List<TIMMessage>> {
                override fun onError(code: Int, desc: String?) {
                    emitter.onError(IMException(desc ?: "empty error from tim"))
                }

                override fun onSuccess(messages: List<TIMMessage>?) {
                    emitter.onSuccess(messages?.map { it.toIMMessage() } ?: emptyList())
                }
            })
        }
    }

    /**
     * Always requests a fixed batch of 100 messages with no anchor, the same call as
     * intialMessages(100).
     */
    override fun IMConversation.syncTIMMessages(): Single<List<IMMessage>> {
        return getConversation(this).flatMap { conversation ->
            Single.create<List<IMMessage>> { emitter ->
                conversation.getMessage(100, null, object : TIMValueCallBack<List<TIMMessage>> {
                    override fun onError(code: Int, desc: String?) {
                        emitter.onError(IMException(desc ?: "empty error from tim"))
                    }

                    override fun onSuccess(messages: List<TIMMessage>?) {
                        emitter.onSuccess(messages?.map { it.toIMMessage() } ?: emptyList())
                    }
                })
            }
        }
    }

    /**
     * The whole IMMessage is sent as JSON inside one custom element, and the emitted value is the
     * SDK's sent message mapped back, not the input object.
     */
    override fun sendMessage(message: IMMessage, conversation: IMConversation) =
        getConversation(conversation).flatMap { conversation ->

            Single.create<IMMessage> { emitter ->
                val timMessage = TIMMessage()
                val elem = TIMCustomElem()
                // A new Gson is built on every send. Only fields marked @Expose are serialized,
                // and MessageType is written by its own adapter.
                GsonBuilder().registerTypeAdapter(
                    MessageType::class.java,
                    MessageType.MessageTypeAdapter()
                ).excludeFieldsWithoutExposeAnnotation().create()
                    .toJson(message)
                    .toByteArray()
                    .apply {
                        elem.data = this
                        Timber.d(String(this))
                    }
                // Only this one element is attached, so the receiving side must read the message
                // back from custom element data.
                timMessage.addElement(elem)
                conversation.sendMessage(timMessage, object : TIMValueCallBack<TIMMessage> {
                    override fun onSuccess(sent: TIMMessage) {
                        emitter.onSuccess(sent.toIMMessage())
                    }

                    override fun onError(code: Int, desc: String?) {
                        emitter.onError(IMException(desc ?: "Unknown error"))
                    }
                })
            }
        }

    /**
     * Each subscription registers its own listener and removes it on cancellation; BUFFER keeps
     * every batch if the downstream consumer is slower than incoming messages.
     */
    override fun receiveMessage(): Flowable<List<IMMessage>> {

        return Flowable.create<List<IMMessage>>({ emitter ->
            val listener = TIMMessageListener { results ->

                with(results.map { it.toIMMessage() }) {
                        // Messages with businessType 15 are dropped. The printed count is the size
                        // before filtering, and a batch that ends up empty emits nothing.
                        filter { it.businessType != 15 }.also {
                            println("接收到消息 总条数 = ${results.size}")
                        }.takeIf { it.isNotEmpty() }?.let {
                            emitter.onNext(it)
                        }
                }
                // Returning false leaves the event available to other registered message
                // listeners.
                return@TIMMessageListener false
            }

            // The cancellable is registered before the listener is added, so cancelling always
            // detaches it.
            emitter.setCancellable {
                TIMManager.getInstance().removeMessageListener(listener)
            }

            TIMManager.getInstance().addMessageListener(listener)

        }, BackpressureStrategy.BUFFER)
    }

    override fun setupPush() {
    }

    /**
     * Returns false before any sign response has been stored, because timSign is then null.
     */
    override fun isSelf(accountId: String) = accountId == timSign?.identifier

    /**
     * Builds the per-user TIM config. Connection and group events are only logged, and read
     * receipts are switched on.
     */
    private fun userSettings() {

        val configs = TIMUserConfig()
            .setUserStatusListener(object : TIMUserStatusListener {
                override fun onForceOffline() {
                    offLineAction?.invoke()
                }

                override fun onUserSigExpired() { //票据过期事件
                    signExpiredAction?.invoke()
                }
            })
            .setConnectionListener(object : TIMConnListener {
                override fun onConnected() {
                    Timber.d("im:%s", "onConnected")
                }

                override fun onDisconnected(code: Int, desc: String) {
                    Timber.d("im:%s", "onDisconnected")
                }

                override fun onWifiNeedAuth(name: String) {
                    Timber.d("im:%s", "onWifiNeedAuth")
                }
            })
            .setGroupEventListener(object : TIMGroupEventListener {
                override fun onGroupTipsEvent(elem: TIMGroupTipsElem) {
                    Timber.d("im:%s", "onGroupTipsEvent, type: " + elem.tipsType)
                }
            }).enableReadReceipt(true)

        TIMManager.getInstance().setUserConfig(configs)
    }

    /**
     * Every conversation is treated as C2C. The peer is found by looking up conversationId in
     * IMUserProvider, and any failure of that lookup propagates to every caller.
     */
    private fun getConversation(conversation: IMConversation) = IMUserProvider.getUser(conversation.conversationId).map {
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, it.accountId)}

    /**
     * Fetches as many messages as TIM reports unread, anchored at the last message, and counts
     * those whose mapped businessType is not -1. For example, 5 unread messages with 2 of type -1
     * yield 3. The Long unread count is narrowed to Int for the request.
     */
    private fun unreadMessageCount(conversation: TIMConversation) = Single.create<Long> { emitter ->
        if (conversation.unreadMessageNum > 0L) {
            conversation.getMessage(
                conversation.unreadMessageNum.toInt(),
                conversation.lastMsg,
                object : TIMValueCallBack<List<TIMMessage>> {

                    override fun onSuccess(messages: List<TIMMessage>) {
                        emitter.onSuccess(messages.count { it.toIMMessage().businessType != -1 }.toLong())
                    }

                    override fun onError(code: Int, desc: String?) {
                        // A fetch error reports 0 instead of failing, so the badge falls back to
                        // zero.
                        emitter.onSuccess(0)
                    }
                }
            )
        } else {
            // No unread messages means no fetch is made.
            emitter.onSuccess(0)
        }
    }

}
