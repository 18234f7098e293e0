/*
 * Opens chat screens, searches the local IM database and routes business events for the message
 * module. Chat opening chains MessageApi calls, which are built lazily from the Koin-held
 * Retrofit, and passes the results to ChatConversationActivity. Both search methods feed a
 * conversation query and a message query into addTypeAndFormatToSearchResult. That method zips
 * them, stamps each message with its conversation's type, loads user info and maps each message
 * and user pair through toSearchResult. Incoming messages and jumps are both matched against
 * BusinessType values by their numeric type.
 */
package com.dortano.haoban.message.hapi

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.alert
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createDefaultRefreshHandler
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.IMUserProvider
import com.dortano.haoban.im.entity.IMConversationEntity
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.MessageType
import com.dortano.haoban.im.entity.pojo.UserInfo
import com.dortano.haoban.im.entity.toPOJO
import com.dortano.haoban.im.entity.toPojo
import com.dortano.haoban.im.entity.pojo.toPojo
import com.dortano.haoban.im.strategy.tim.TIMStrategy
import com.dortano.haoban.message.entity.BusinessType
import com.dortano.haoban.message.hapi.pojo.SearchResultItem
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.model.api.response.CustomerChatAbleResponse
import com.dortano.haoban.message.mvvm.model.api.response.IMGroupDetail
import com.dortano.haoban.message.mvvm.model.api.response.TemplateEnable
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.security.NoSuchAlgorithmException
import kotlin.Pair
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class MessageService : IMessageService {

    /**
     * Created on first access, so Koin must already hold a Retrofit instance before any method
     * here calls the API.
     */
    val messageApi: MessageApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(MessageApi::class.java)
    }

    override fun isChatActForeground(): Boolean = ChatConversationActivity.isiForeground

    /**
     * For each message, only the first BusinessType whose type equals the message's businessType
     * gets onReceive. A message with no matching type, or whose type has a null event, is ignored.
     */
    override fun onMessagesReceive(msgs: List<IMMessage>) {
        msgs.forEach {
            BusinessType.values().find { type ->
                type.type == it.businessType
            }?.event?.onReceive(it)
        }
    }

    /**
     * Type 0 fetches the group detail first and uses its name to create the conversation. Type 1
     * creates the conversation first and then asks whether the customer can be chatted with. Any
     * other type only shows an error toast.
     */
    override fun AppCompatActivity.startConversation(toAccount: String, toAccountName: String, type: Int) {
        when (type) {
            0 -> {
                // If no user is logged in, the id is null, the comparison is false and the lookup
                // goes ahead.
                if (toAccount == LoginInformation.user?.id) {
                    showErrorToast("不能跟自己聊天")
                    return
                }

                // The detail is paired with the conversation so the subscriber can read
                // groupText() and name. A null name is sent as an empty string.
                messageApi.imGroupDetail(LoginInformation.enterprise?.enterpriseId, toAccount).flatMap { imGroupDetail ->
                    messageApi.singleChatConversation(toAccount, imGroupDetail.name ?: "", type).map {
                        it to imGroupDetail
                    }
                }.let {
                    it.bindPrompt(this)
                }.subscribe({ (conversation, imGroupDetail) ->
                    ChatConversationActivity.startChatConversation(this, conversation, imGroupDetail.groupText(), imGroupDetail.name)
                }, {
                    // On failure only the stack trace is printed; no screen is opened.
                    it.printStackTrace()
                })
            }
            1 -> {
                val liveData = PageStatusLiveData()
                createDefaultRefreshHandler(this).observe(liveData)

                // Request status drives the default refresh handler through liveData. AutoDispose
                // ends the subscription with the activity's lifecycle.
                messageApi.singleChatConversation(toAccount, toAccountName, type)
                    .flatMap { conversation ->
                        messageApi.chatAbleState(LoginInformation.enterprise?.enterpriseId, conversation.conversationId)
                            .map {
                                it to conversation
                            }
                    }
                    .compose(liveData.formStatusTransformer())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe({ (customerResp, rs) ->
                        var conversation = rs
                        // The name from the server wins only when it is non-empty. For example,
                        // messageName "" with toAccountName "Li" opens the chat titled "Li".
                        conversation = conversation.copy(messageName = conversation.messageName.ifNullOrEmpty(toAccountName))
                        // Missing response fields fall back to chatFlag -1, countdown 0 and
                        // canChat false.
                        ChatConversationActivity.startCustomConversation(this, conversation, customerResp.chatFlag ?: -1, customerResp.chatCountdown
                            ?: 0, customerResp.canChat ?: false, customerResp.sendTemplateMessage)
                    }, {
                        it.printStackTrace()
                    })
            }
            else -> Prompt(this).errorToast("不支持的类型")
        }
    }


    /**
     * If isTemplateEnable fails, TemplateEnable(0,0) is used in its place, so the chain still
     * reaches the isEnable check instead of failing.
     */
    private fun queryTemplateMessage(conversationId : String, activity: Activity, resp : CustomerChatAbleResponse)  : Single<CustomerChatAbleResponse>{
        return messageApi.isTemplateEnable(conversationId).onErrorReturn {
            TemplateEnable(0,0)
        }.flatMap { template ->
            if (template.isEnable()){
                // Confirming the dialog emits resp with sendTemplateMessage set to true, while
                // cancelling emits resp unchanged. Subscribing on the main thread lets the dialog
                // be built on the UI thread.
                Single.create<CustomerChatAbleResponse> { emt ->
                    activity.alert("提示", "确定联系会员，联系次数剩余${template.chatCountdown}", canceledOnTouchOutside = false, posAction = {
                        it.dismiss()
                        emt.onSuccess(resp.copy(sendTemplateMessage = true))
                    }, negAction = {
                        emt.onSuccess(resp)
                    })
                }.subscribeOn(AndroidSchedulers.mainThread())
            }else{
                Single.just(resp)
            }
        }
    }

    /**
     * The keyword is wrapped in % signs for a contains-style match. This conversation query
     * includes deleted conversations and is scoped to the current user and enterprise. Passing
     * true makes each result show the other party.
     */
    override fun searchByKeyword(keyword: String): Single<List<SearchResultItem>> {
        val filerSingle = IMCenter.imDatabase
            .messageDao()
            .searchMessage("%$keyword%").toMaybe()
        val conversationFilter = IMCenter.imDatabase
            .conversationDao()
            .getAllContainsDeleted(LoginInformation.user?.id ?: "", LoginInformation.enterprise?.enterpriseId ?: "")

        return addTypeAndFormatToSearchResult(filerSingle, conversationFilter, true)
    }

    /**
     * The display name is the user's accountName when it is non-empty, otherwise the messageTitle,
     * otherwise "--". An avatar Uri is parsed only when the head picture string is non-empty.
     * Missing ids, dates and types become "invalid_conversation_id", 0 and -2.
     */
    fun Pair<IMMessage, UserInfo?>.toSearchResult(): SearchResultItem {
        val avaUri = if (second?.accountHeadpic.isNullOrEmpty()) null else Uri.parse(second?.accountHeadpic)
        return SearchResultItem(avaUri,
            if (!second?.accountName.isNullOrEmpty()) {
                second?.accountName ?: ""
            } else if (first.messageTitle.isNullOrEmpty()) {
                "--"
            } else {
                first.messageTitle ?: ""
            },
            first.conversationId ?: "invalid_conversation_id",
            first.messageId,
            first.msgContent ?: "",
            first.sendDate ?: 0,
            first.messageType?.type ?: -2,
            first.businessType,
            first.businessRelationId,
            first.businessExt)
    }

    /**
     * An empty keyword returns an empty list without querying the database. A non-empty one
     * searches within conversationId and shows the sender of each message rather than the other
     * party.
     */
    override fun searchChatByKeyword(keyword: String, conversationId: String?): Single<List<SearchResultItem>> {
        return if (keyword.isEmpty()) {
            Single.just(emptyList())
        } else {
            val messagesFilerSingle = IMCenter.imDatabase
                .messageDao()
                .searchMessageByConversation("%$keyword%", conversationId).toMaybe()
            val conversationFilter = IMCenter.imDatabase
                .conversationDao()
                .getAllChatConversation(LoginInformation.user?.id ?: "")

            addTypeAndFormatToSearchResult(messagesFilerSingle, conversationFilter, false)
        }
    }


    @SuppressLint("CheckResult")
    override fun jumpToChat(activity: Activity, messageId: String, conversationId: String) {
        // The conversation is read on io and handled on the main thread. A null row, or a
        // messageType other than GIC_MEMBER or NORMAL, opens nothing.
        IMCenter.imDatabase.conversationDao()
            .getConversationsById(conversationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                if (entity != null) {
                    // Member conversations fetch the chat-able state and pass messageId through as
                    // the last argument of startCustomConversation.
                    if (entity.messageType == MessageType.GIC_MEMBER) {
                        //会员
                        messageApi.chatAbleState(LoginInformation.enterprise?.enterpriseId, entity.conversationId)
                            .subscribe({ customerResp ->
                                ChatConversationActivity.startCustomConversation(activity, entity.toPOJO(), customerResp.chatFlag ?: -1, customerResp.chatCountdown ?: 0, customerResp.canChat
                                    ?: false, messageId)
                            }, {
                                it.printStackTrace()
                            })
                    } else if (entity.messageType == MessageType.NORMAL) {
                        //普通会话
                        val liveData = PageStatusLiveData()
                        // The refresh handler is attached only for an AppCompatActivity; otherwise
                        // liveData has no observer.
                        if (activity is AppCompatActivity) {
                            activity.createDefaultRefreshHandler(activity).observe(liveData)
                        }
                        // A failed group lookup resumes with an empty IMGroupDetail, so the chat
                        // still opens, just without group text or name.
                        // the row's userId is the logged-in user: the detail is the other side's
                        IMUserProvider.getUser(entity.conversationId)
                            .flatMap { messageApi.imGroupDetail(LoginInformation.enterprise?.enterpriseId ?: "", it.accountId) }
                            .onErrorResumeNext(Single.just(IMGroupDetail("", "", "")))
                            .compose(liveData.formStatusTransformer())
                            .subscribe({ imGroupDetail ->
                                ChatConversationActivity.startChatConversation(activity, entity.toPOJO(), imGroupDetail.groupText(), imGroupDetail.name)
                            }, {
                                it.printStackTrace()
                            })
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * A null bizType matches no BusinessType, so nothing happens. The jump runs only when an event
     * exists and canJump() returns true.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun bizJump(bizType: Int?, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
        val event = BusinessType.values().find {
            if (bizType != null) {
                it.type == bizType
            } else
                false
        }?.event

        if (event != null && event.canJump()) {
            // Because event is non-null only when bizType was non-null, the Int.MIN_VALUE fallback
            // is not reached.
            event.jumpEvent(bizType ?: Int.MIN_VALUE, bizId, ext, userId, enterpriseId, activity)
        }
    }

    /**
     * If either Maybe completes empty, the zip completes empty and toSingle() errors with
     * NoSuchElementException.
     */
    fun addTypeAndFormatToSearchResult(messageSingle: Maybe<List<IMMessageEntity>>,
        conversationFileter: Maybe<List<IMConversationEntity>>,
        showOppositeOnly: Boolean): Single<List<SearchResultItem>> {
        return conversationFileter.zipWith(messageSingle,
            BiFunction<List<IMConversationEntity>, List<IMMessageEntity>, List<IMMessage>> { conversations, rawMessages ->
                rawMessages.filter {
                    // Only messages whose conversationId appears in the conversation list are
                    // kept. This is how searchByKeyword limits results to the user's and
                    // enterprise's conversations.
                    conversations.map { entity -> entity.conversationId }.contains(it.conversationId)
                }.onEach { rawMsg ->
                    conversations.forEach { conversation ->
                        if (rawMsg.conversationId == conversation.conversationId) {
                            // The message entity is mutated in place with its conversation's
                            // messageType before it is converted to a POJO.
                            rawMsg.messageType = conversation.messageType
                        }
                    }
                }.map { r -> r.toPojo() }
            }).toSingle().flatMap {messages ->
            IMCenter.imCenter.loadUserInfoByConversations(*messages.map { it.conversationId ?: "" }.toTypedArray())
                .map { users ->
                    messages.map { message ->

                        val user = if (showOppositeOnly) {
                            // Picks the first user who is sender or receiver but is not the
                            // logged-in TIM identifier. For example, a message from A to me yields
                            // A's info. If timSign is null, the first user on either side matches.
                            users.find { userInfoEntity ->
                                (userInfoEntity.accountId == message.toAccountId || userInfoEntity.accountId == message.fromAccountId)
                                    && userInfoEntity.accountId != TIMStrategy.timSign?.identifier
                            }
                        } else {
                            // Without showOppositeOnly, the sender's info is used.
                            users.find { message.fromAccountId == it.accountId }
                        }

                        // A null user is allowed; toSearchResult then falls back to the message
                        // title.
                        message to user?.toPojo()
                    }
                }
        }.map { pairs ->
            pairs.map {
                it.toSearchResult()
            }
        }.subscribeOn(Schedulers.io())
    }

}
