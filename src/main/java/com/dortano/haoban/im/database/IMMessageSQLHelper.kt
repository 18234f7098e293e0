/*
 * Writes IM messages through the message and last-message DAOs on the IO scheduler and tells
 * registered observers after each write completes. Inserts keep a per-conversation last-message
 * row in step with the message table, while updates touch only the message table. Nothing runs
 * until the returned Completable is subscribed, and observers are notified only if every step
 * succeeds.
 */
package com.dortano.haoban.im.database

import android.annotation.SuppressLint
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.toPojo
import com.dortano.haoban.im.koin.imDatabase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

/**
 * IM 消息的SQL工具类
 */
object IMMessageSQLHelper {
    private val imDatabase by imDatabase()

    /**
     * Copy-on-write lets observe add or remove entries while a write is iterating the list.
     */
    private val observers = CopyOnWriteArrayList<IMMessageTableObserver>()

    fun insertSingle(message: IMMessageEntity): Completable {
        // The last-message row is written first; if it fails, the message insert and the
        // notification are skipped.
        return imDatabase.lastMessageDao().insert(message.toPojo().toLastMessageEntity())
            .subscribeOn(Schedulers.io())
            .andThen(imDatabase.messageDao().insertSingle(message))
            .doOnComplete {
                observers.forEach { it.onInsert(arrayListOf(message)) }
            }
    }

    fun update(message: IMMessageEntity): Completable {
        return imDatabase.messageDao().update(message)
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                observers.forEach { it.onUpdate(message) }
            }
    }

    /**
     * 批量插入, 同时按会话更新最后一条消息
     * @param messages List<IMMessageEntity> IM消息
     * @return Completable 完成
     */
    fun insertAll(messages: List<IMMessageEntity>): Completable {
        // Messages with businessType -1 are kept out of both tables and out of the list given to
        // observers at completion.
        val targetMessages = messages.filter { it.businessType != -1 }
        // An empty or fully filtered list still runs both inserts with empty lists and notifies
        // observers with an empty list.
        return Single.just(targetMessages)
            .subscribeOn(Schedulers.io())
            .map { msgs ->
                msgs.groupBy { it.conversationId }
                    .values.map { it.maxByOrNull { if (it.sendDate == null) 0L else it.sendDate!! }!! }
                    .map { it.toPojo().toLastMessageEntity() }
            }
            .flatMapCompletable {
                imDatabase.lastMessageDao().insertAll(it)
            }.andThen(imDatabase.messageDao().insertAll(targetMessages))
            .doOnComplete {
                observers.forEach { it.onInsert(targetMessages) }
            }
    }

    interface IMMessageTableObserver {
        fun onInsert(messages: List<IMMessageEntity>)
        fun onUpdate(message: IMMessageEntity)
    }

    /**
     * 需要自动撤销挂载时使用这个
     * @param owner LifecycleOwner
     * @param observer IMMessageTableObserver
     */
    @SuppressLint("RestrictedApi")
    fun observe(owner: LifecycleOwner, observer: IMMessageTableObserver) {
        observers.add(observer)
        owner.lifecycle.addObserver(
            object : GenericLifecycleObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        println("移除observer")
                        source.lifecycle.removeObserver(this)
                        // Registering the same observer twice adds two entries, and each destroy
                        // removes one.
                        observers.remove(observer)
                    }
                }
            }
        )
    }
}
