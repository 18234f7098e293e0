/*
 * Serves messages from several conversations at once out of the local IM database, all delivered
 * in loadInitial, while loadAfter and loadBefore add nothing. A Room observer on the conversation
 * and message tables invalidates this source, so a new instance is needed after each change. Each
 * initial load also records the earliest stored message per conversation. When first is set, it
 * then calls IMCenter.imCenter.fetchMessage with each conversation's earliest message id and
 * clears first.
 */
package com.dortano.haoban.message.mvvm.model.datasource

import androidx.paging.ItemKeyedDataSource
import androidx.room.InvalidationTracker

import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.database.IMDatabase
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.toPojo
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.uber.autodispose.AutoDispose

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class AssembleConversationDataSource(
    val lifecycleOwner: Base2ViewModel,
    val conversationCollection: ConversationCollection
) : ItemKeyedDataSource<IMMessage, IMMessageEntity>() {

    /**
     * Set to true before loading to trigger the one-time fetchMessage calls in loadInitial, which
     * then reset it to false.
     */
    var first = false

    private val messageApi: MessageApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(MessageApi::class.java)
    }

    // Keeps, per conversation, the entity with the earliest send date.
    fun reCreateLastKeys(list: List<IMMessageEntity>) {
        list.forEach { entity ->
            val key = lastKeys[entity.conversationId]
            // A missing entry, or one whose sendDate is null, is always replaced. A null entity
            // date counts as 0, so an entity with no date replaces a stored date of 5.
            if (key?.sendDate == null ||
                ((entity.sendDate ?: 0) < (key.sendDate ?: 0))
            ) {
                lastKeys[entity.conversationId ?: ""] = entity
            }
        }
    }

    val mDb: IMDatabase = IMCenter.imDatabase

    /**
     * Entries are only replaced, never removed, so they carry over across loads of this instance.
     */
    val lastKeys = mutableMapOf<String, IMMessageEntity>()

    private val mObserver = object : InvalidationTracker.Observer("conversation", "message") {
        override fun onInvalidated(tables: MutableSet<String>) {
            invalidate()
        }
    }

    init {
        // The tracker holds this observer weakly, so it does not keep this source alive.
        mDb.invalidationTracker.addWeakObserver(mObserver)
    }

    override fun isInvalid(): Boolean {
        // Syncs Room's table versions first, so any pending invalidation fires before the check.
        mDb.invalidationTracker.refreshVersionsSync()
        return super.isInvalid()
    }

    override fun loadInitial(
        params: LoadInitialParams<IMMessage>,
        callback: LoadInitialCallback<IMMessageEntity>
    ) {
        IMCenter.imDatabase.messageDao()
            .getMessageByConversations(
                conversationCollection.conversationList
                    .map { it.conversationId }
                    .toTypedArray()
            )
            .`as`(AutoDispose.autoDisposable<List<IMMessageEntity>>(lifecycleOwner))
            .subscribe({ list ->
                callback.onResult(list)
                // Runs after the list is delivered, so lastKeys includes this list before
                // fetchMessage reads it.
                reCreateLastKeys(list)
                if (first) {
                    conversationCollection.conversationList.forEach { con ->
                        IMCenter.imCenter.fetchMessage(
                            con.conversationId,
                            lastKeys[con.conversationId]?.messageId
                        )
                    }
                    first = false
                }
            }, Throwable::printStackTrace)
    }

    override fun loadAfter(params: LoadParams<IMMessage>, callback: LoadCallback<IMMessageEntity>) {

    }

    override fun loadBefore(params: LoadParams<IMMessage>, callback: LoadCallback<IMMessageEntity>) {

    }

    override fun getKey(item: IMMessageEntity): IMMessage = item.toPojo()
}
