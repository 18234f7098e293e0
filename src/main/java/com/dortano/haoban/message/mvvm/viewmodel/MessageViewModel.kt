/*
 * Builds the messages list and handles pinning and deleting its entries. invalidate syncs
 * conversations from the IM center and reads the stored rows for the current user and enterprise.
 * It adds each row's last message, user and unread count, merges the rows into groups, picks a
 * user to show per group, applies pins and posts the sorted result to conversations. Pins are one
 * JSON object in global prefs under a key per user and enterprise. stickMessage writes pins
 * through stick and then reruns invalidate, and deleteMessage deletes on the server before marking
 * local rows deleted.
 */
package com.dortano.haoban.message.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.common.editGlobalPrefs
import com.dortano.haoban.base.biz.common.getGlobalPrefs
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.IMMessageApi
import com.dortano.haoban.im.IMUserProvider
import com.dortano.haoban.im.LatestIMMessageApi
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.UserInfoEntity
import com.dortano.haoban.im.entity.toPOJO
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.uber.autodispose.AutoDispose
import io.reactivex.Maybe
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class MessageViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Created on first use from the Retrofit instance held by Koin, so Koin must be started before
     * any delete is made.
     */
    val messageaApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(MessageApi::class.java)
    }

    @Suppress("ClassName")
    enum class UIEvent {
        SCAN, RESORT
    }

    val uiEvent = SingleLiveEvent<UIEvent>()

    val mEnterpriseLiveData: LiveData<HBEnterprise> = LoginInformation.enterpriseLiveData

    /**
     * Tracks only the server call in deleteMessage, since its transformer is applied before the
     * local database step.
     */
    var deleteStatus = FormStatusLiveData()

    /**
     * Each pair is the user shown for a group and the group itself, with pinned groups first.
     */
    val conversations = MutableLiveData<List<Pair<UserInfoEntity, ConversationCollection>>>()

    /**
     * Pins are saved before invalidate runs, so the rebuilt list already reads the new state.
     */
    fun stickMessage(cons: ConversationCollection, status: Boolean) {
        stick(cons, status)

        invalidate()
    }

    /**
     * The local rows are rewritten with del = true on the io scheduler only after the server
     * delete completes. A failure of either step is only printed, and AutoDispose ties the
     * subscription to this view model.
     */
    fun deleteMessage(conversation: ConversationCollection) {
        messageaApi.deleteConversation(conversation.getConversationIds())
            .compose(deleteStatus.completableTransformer())
            .observeOn(Schedulers.io())
            .andThen(
                IMCenter.imDatabase.conversationDao()
                    .updateConversation(conversation.conversationList.map { con ->
                        con.toEntity(del = true)
                    })
            )
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe(Action {  }, Consumer {
                it.printStackTrace()
            })
    }

    fun invalidate() {

        // Read once per call; the database query below is limited to this user and enterprise.
        val userId = LoginInformation.userIdSafely
        val enterpriseId = LoginInformation.enterpriseIdSafely

        // A failed sync is turned into completion, so the list still loads from the local
        // database.
        IMCenter.imCenter.syncConversation()
            .onErrorComplete()
            .andThen(
                IMCenter.imDatabase.conversationDao().getAll(userId, enterpriseId)
            )
            .flattenAsFlowable {
                it.map { con ->
                    con.toPOJO()
                }
            }
            .flatMapMaybe { con ->
                Maybe.zip(
                    LatestIMMessageApi.lastMessage(con.conversationId),
                    IMUserProvider.getUser(con.conversationId)
                        .flatMap { user ->
                            IMMessageApi.unreadMessageCount(
                                TIMManager.getInstance().getConversation(
                                    TIMConversationType.C2C, user.accountId
                                )
                            ).map {
                                user to it
                            }
                        }.toMaybe(),
                    BiFunction<IMMessage, Pair<UserInfoEntity, Long>, Pair<UserInfoEntity, IMConversation>> { message, userAndUnread ->
                        userAndUnread.first to con.copy(
                            msg = message,
                            unreadCount = userAndUnread.second
                        )
                    }
                )
            }
            .toList()
            .map {
                // Flags 1 and 2 each merge all their conversations into one group, keyed "1" or
                // "2". Any other flag is keyed by conversation id, so that conversation stays
                // alone. For example, three flag-1 chats and two others give three groups.
                it.groupBy { con ->
                    when (con.second.messageCategoryFlag) {
                        1, 2 -> con.second.messageCategoryFlag.toString()

                        else -> con.second.conversationId
                    }
                }
            }
            .map { conMap ->
                conMap.map { entry ->
                    val sortedList = entry.value.sortedByDescending {
                        // A conversation with no message sorts as time 0, after all dated ones.
                        it.second.msg?.sendDate ?: 0L
                    }

                    // groupBy never yields an empty group, so first() here always finds the newest
                    // conversation.
                    val connection = ConversationCollection(
                        conversationList = entry.value.map { item ->
                            item.second
                        },
                        uniqueId = entry.key,
                        latest = sortedList.first().second
                    )

                    // Without an avatar on the latest sender, fall back to the first member that has one
                    val user =
                        entry.value.map { model -> model.first }
                            .let { list ->
                                val toMutableList = list.toMutableList()
                                var realUser = sortedList.first().first
                                if (realUser.accountHeadpic.isNullOrEmpty()) {
                                    toMutableList.firstOrNull { !it.accountHeadpic.isNullOrEmpty() }
                                        ?.let {
                                            if (!it.accountHeadpic.isNullOrEmpty()) {
                                                realUser = it
                                            }
                                        }
                                }

                                realUser
                            }

                    user to connection
                }
            }
            .map {
                // The stored JSON maps conversation ids to true; an id that is absent counts as
                // unpinned.
                val preValue = getHBApp().getGlobalPrefs().getString(STICK_CON_KEY, "{}")
                val value = JSONObject(preValue)
                it.flatMap { con -> con.second.conversationList }
                    .forEach { con ->
                        con.stickStatus = if (value.optBoolean(con.conversationId, false)) {
                            1
                        } else {
                            0
                        }
                    }


                // Pinned groups come first and unpinned groups after, each part newest first by
                // getSendTime. If any step fails, doOnEvent receives a null list and conversations
                // is set to an empty list.
                it.filter { con -> con.second.isSticking() }.sortedByDescending { con -> con.second.getSendTime() } +
                        it.filter { con -> !con.second.isSticking() }.sortedByDescending { con -> con.second.getSendTime() }
            }
            .doOnEvent { list, _ ->
                conversations.updateValue(list ?: emptyList())
            }
            .subscribeOn(Schedulers.io())
            .fullSubscribe()
    }

    /**
     * Assigning value uses LiveData.setValue, so this must run on the main thread.
     */
    fun scan() {
        uiEvent.value = UIEvent.SCAN
    }

    /**
     * These members are callable without a view model instance.
     */
    companion object {
        /**
         * Evaluated on each access, so the key follows the user and enterprise currently logged
         * in.
         */
        val STICK_CON_KEY
            get() = LoginInformation.userIdSafely + "_" + LoginInformation.enterpriseIdSafely +"_sticking_con"

        /** The pins that the list reads, set by its swipe-pin and by the chat settings' 置顶. */
        fun stick(cons: ConversationCollection, status: Boolean) {
            val preValue = getHBApp().getGlobalPrefs().getString(STICK_CON_KEY, "{}")
            // A stored value that fails to parse is replaced by an empty object, so earlier pins
            // are lost on the next write.
            val value = try {
                JSONObject(preValue)
            } catch (e: Exception) {
                JSONObject()
            }

            // Every conversation of the group is changed together, so a merged group is pinned or
            // unpinned as a whole. Unpinning removes the id instead of storing false.
            cons.conversationList.forEach {
                if (status) {
                    value.put(it.conversationId, true)
                } else {
                    value.remove(it.conversationId)
                }
            }

            // The key is evaluated again here, so it follows whoever is logged in at write time.
            getHBApp().editGlobalPrefs {
                putString(STICK_CON_KEY, value.toString())
            }
        }
    }
}
