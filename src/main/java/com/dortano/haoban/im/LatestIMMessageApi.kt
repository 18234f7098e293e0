/*
 * Reads and writes the last-message table through lastMessageDao. lastMessage maps the stored row
 * to an IMMessage on the io scheduler. insertAll drops entries whose businessType is -1, then
 * picks the ignoring or the normal DAO insert.
 */
package com.dortano.haoban.im

import com.dortano.haoban.im.database.IMDatabase
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.LastMessageEntity
import com.dortano.haoban.im.entity.toPojo
import com.dortano.haoban.im.koin.imDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

object LatestIMMessageApi {

    private val imDatabase: IMDatabase by imDatabase()

    /**
     * Because of defaultIfEmpty, a missing row still emits a value, so callers detect "no message"
     * by comparing with IMMessage.EMPTY rather than by completion.
     */
    fun lastMessage(conversationId: String): Maybe<IMMessage> {
        val subscribeOn = imDatabase.lastMessageDao()
            .getLastMessage(conversationId)
            .map { it.toPojo() }
            .defaultIfEmpty(IMMessage.EMPTY)
            .subscribeOn(Schedulers.io())
        return subscribeOn
    }

    fun insertAll(message: List<LastMessageEntity>, ignore: Boolean = false): Completable {
        val latestMessageDao = imDatabase.lastMessageDao()

        // If every entry has businessType -1, the DAO receives an empty list.
        val filter = message.filter { it.businessType != -1 }

        // Unlike lastMessage, no scheduler is applied here, so the caller decides the thread.
        return if (ignore) {
            latestMessageDao.insertAllIgnore(filter)
        } else {
            latestMessageDao.insertAll(filter)
        }
    }

}
