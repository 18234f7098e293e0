/*
 * Reads messages from several conversations at once out of the local IM database and publishes
 * them on msgs, tagged with the load mode. currentType must be set first, because loadAfter and
 * loadBefore read its conversation list and do nothing while it is null. invalidate syncs with the
 * server, clears unread state and publishes the first page. The queries run on the io scheduler.
 */
package com.dortano.haoban.message.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.IMMessageApi
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.message.mvvm.model.api.MessageApi

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AssembleViewModel(application: Application) : Base2ViewModel(application) {

    lateinit var conversationCollection: ConversationCollection

    val currentType = MutableLiveData<Pair<String, List<IMConversation>>>()
    // first 为加载方式：INIT_LOAD / LOAD_AFTER / LOAD_BEFORE
    val msgs = MutableLiveData<Pair<Int, List<IMMessageEntity>>>()

    fun loadAfter(timestamp: Long) {
        currentType.value?.let {
            loadAfterReq(it.second, timestamp).fullSubscribe {
                println("load消息数量-all:${it.size}")
                msgs.updateValue(LOAD_AFTER to it)
            }
        }
    }

    private fun loadAfterReq(cons: List<IMConversation>, timestamp: Long): Single<List<IMMessageEntity>> {
        return cons.run {
            // Unread state is cleared only when at least one newer message came back, and only
            // after success is delivered.
            IMCenter.imDatabase.messageDao().getAssembleMessagesAfter(map { it.conversationId }, timestamp).doAfterSuccess {
                if (it.isNotEmpty()) {
                    clearUnRead(cons)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun clearUnRead(cons: List<IMConversation>) {
        cons.forEach { IMCenter.imCenter.setReadMessage(it).fullSubscribe() }
        // Read marks are set per conversation, while the server gets all ids in one string: ids a
        // and b become "a,b".
        MessageApi.api.cleanUnreadCount(cons.joinToString(separator = ",") { it.conversationId }).fullSubscribe()
    }

    fun invalidate(cons: List<IMConversation>) {
        clearUnRead(cons)
        cons.map { it.conversationId }.run {
            // onErrorComplete hides a failed sync, so the local query still runs. A failed query
            // publishes an empty INIT_LOAD list.
            IMMessageApi.syncMessages(joinToString(","), type = 1)
                .onErrorComplete()
                .andThen(IMCenter.imDatabase.messageDao().getAssembleMessages(this))
                .doOnEvent { it, _ -> msgs.updateValue(INIT_LOAD to it.orEmpty()) }
                .subscribeOn(Schedulers.io())
                .fullSubscribe()
        }
    }

    fun loadBefore(timestamp: Long) {
        currentType.value?.second?.run {
            // Errors are published as an empty LOAD_BEFORE list, so observers still get a result.
            IMCenter.imDatabase.messageDao().getAssembleMessagesBefore(map { it.conversationId }, timestamp)
                .doOnEvent { t, _ -> msgs.updateValue(LOAD_BEFORE to t.orEmpty()) }
                .subscribeOn(Schedulers.io())
                .fullSubscribe()
        }
    }


    companion object {
        const val INIT_LOAD = 0
        const val LOAD_AFTER = 1
        const val LOAD_BEFORE = -1
        val lastKeysMap = mutableMapOf<String?, String?>()
        fun record(message: List<IMMessageEntity>) {
            // A message with no sendDate counts as the newest (Long.MAX_VALUE). An empty list
            // stores a null key mapped to null.
            message.maxByOrNull { it.sendDate ?: Long.MAX_VALUE }.let {
                lastKeysMap[it?.conversationId] = it?.messageId
            }
        }
    }
}
