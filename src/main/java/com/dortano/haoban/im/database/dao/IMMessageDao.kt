/*
 * Reads and writes the message table through Room, returning RxJava types and, for paged lists, a
 * DataSource factory. Queries work on one conversationId or on a set of ids read as one assembled
 * stream, and most sort by sendDate. Paging works three ways: numeric offsets with getMessages,
 * where LIMIT a,b means skip a then take b, timestamp anchors with the Before and After variants,
 * and count queries giving how many rows lie on each side of a timestamp. getMessagesAfter picks
 * the nearest newer rows ascending, then flips them newest first. getInitMessages computes its
 * offset as count minus limit, so 50 rows with limit 20 skip 30 and return the newest 20 in
 * ascending order.
 */
package com.dortano.haoban.im.database.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.dortano.haoban.im.entity.IMMessageEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Every method returns a deferred RxJava type or a DataSource.Factory, so no query runs until a
 * subscriber or pager asks for data.
 */
@Dao
interface IMMessageDao{

    /**
     * REPLACE removes any stored row with the same primary key before inserting, so fields not set
     * on the incoming entity are lost rather than merged.
     */
    @Insert(onConflict = REPLACE)
    fun insertAll(messages: List<IMMessageEntity>): Completable

    @Insert(onConflict = REPLACE)
    fun insertSingle(message: IMMessageEntity): Completable

    /**
     * With REPLACE, an update that would break a unique constraint removes the conflicting row
     * instead of failing.
     */
    @Update(onConflict = REPLACE)
    fun update(message: IMMessageEntity): Completable

    /**
     * sorted by sendDate desc
     */
    @Query("select * from message where conversationId=:conversationId order by sendDate desc limit 1")
    fun lastMessage(conversationId: String): Maybe<IMMessageEntity>

    /**
     * Counts every message of the conversation, including rows the assembled DataSource leaves out
     * for a null sendDate or businessType -1.
     */
    @Query("select count(*) from message where conversationId=:conversationId")
    fun getCount(conversationId: String): Single<Int>

    /**
     * get messages of specific conversaion
     *
     * sorted by sendDate desc
     */
    @Query("select * from message where conversationId=:conversationId order by sendDate desc limit :offset,:limit")
    fun getMessages(conversationId: String, offset: Int = 0, limit: Int = 20): Maybe<List<IMMessageEntity>>

    /**
     * The four counts differ only in whether rows at exactly sendDate are included: for stored
     * sendDates 100, 200, 200, 300 and sendDate 200, this one returns 3.
     */
    @Query("select count(*) from message where conversationId=:conversationId and sendDate <= :sendDate")
    fun getCountBeforeBySendDateEqual(conversationId: String, sendDate: Long): Single<Int>

    /**
     * In the same example this returns 1; subtracting it from the inclusive count gives 2, the
     * number of messages sharing that exact sendDate.
     */
    @Query("select count(*) from message where conversationId=:conversationId and sendDate < :sendDate")
    fun getCountBeforeBySendDate(conversationId: String, sendDate: Long): Single<Int>


    /**
     * In the same example this returns 3, counting both messages at 200 and the one at 300.
     */
    @Query("select count(*) from message where conversationId=:conversationId and sendDate >= :sendDate")
    fun getCountAfterBySendDateEqual(conversationId: String, sendDate: Long): Single<Int>

    /**
     * In the same example this returns 1, only the message at 300.
     */
    @Query("select count(*) from message where conversationId=:conversationId and sendDate > :sendDate")
    fun getCountAfterBySendDate(conversationId: String, sendDate: Long): Single<Int>

    /**
     * get message of specific conversation before specific time
     * contains equal data
     *
     * sorted by sendDate desc
     */
    @Query("select * from message where conversationId = :conversationId and sendDate <= :sendDate order by sendDate desc limit :offset,:limit")
    fun getMessagesBeforeEqual(conversationId: String, sendDate: Long, offset: Int = 0, limit: Int = 20): Maybe<List<IMMessageEntity>>

    /**
     * get messages of specific conversaion before specific time
     *
     * sorted by sendDate desc
     */
    @Query("select * from message where conversationId=:conversationId and sendDate<:sendDate order by sendDate desc limit :offset,:limit")
    fun getMessagesBefore(conversationId: String, sendDate: Long, offset: Int = 0, limit: Int = 20): Maybe<List<IMMessageEntity>>


    /**
     * get messages of specific conversaion after specific time
     *
     * sorted by sendDate desc
     */
    @Query("select * from (select * from message where conversationId=:conversationId and sendDate>:sendDate order by sendDate asc limit :limit) order by sendDate desc")
    fun getMessagesAfter(conversationId: String, sendDate: Long, limit: Int = 20): Maybe<List<IMMessageEntity>>

    /**
     *  get images of specific conversation
     */
    @Query("select * from message where conversationId=:conversationId and msgType='image' order by sendDate ")
    fun getImages(conversationId: String): Single<List<IMMessageEntity>>

    /**
     * get the newest messages of assemble conversaion, at most limit
     *
     * sorted by sendDate desc
     */
    @Query("select * from message where conversationId in (:conversationId) order by sendDate desc limit :limit")
    fun getAssembleMessages(conversationId: List<String>, limit: Int = 20): Single<List<IMMessageEntity>>

    /**
     * get messages of assemble conversaion
     *
     * sorted by sendDate desc
     */
    @Query("select * from message where (conversationId in (:conversationId) and sendDate is not null and businessType != -1) order by sendDate desc")
    fun getAssembleMessageDataSource(conversationId: Array<String>): DataSource.Factory<Int, IMMessageEntity>

    /**
     * get message of assemble conversaion with time
     *
     * sorted by sendDate desc
     */
    @Query("select * from message where conversationId in (:conversationId) and sendDate<:timestamp order by sendDate desc limit :limit")
    fun getAssembleMessagesBefore(conversationId: List<String>, timestamp: Long, limit: Int = 20): Single<List<IMMessageEntity>>

    /**
     * get messages of assemble conversaion with time
     *
     * sorted by sendDate desc
     */
    @Query("select * from message where conversationId in (:conversationId) and sendDate>:timestamp order by sendDate desc")
    fun getAssembleMessagesAfter(conversationId: List<String>, timestamp: Long): Single<List<IMMessageEntity>>

    /**
     * delete messages of a conversaion
     */
    @Query("delete from message where conversationId = :conversationId")
    fun deleteByConversaion(conversationId: String): Completable

    /**
     * get message of assemble conversaion
     *
     * sorted by sendDate desc
     */
    @Query("select * from message where conversationId in (:conversationIds) order by sendDate desc")
    fun getMessageByConversations(conversationIds: Array<String>): Maybe<List<IMMessageEntity>>

    /**
     * Ascending order with a limit keeps the earliest matching rows, not those nearest sendDate:
     * for sendDates 1 to 10, sendDate 8 and limit 3, it returns 1, 2, 3.
     */
    @Query("select * from message where conversationId in (:conversationIds) and sendDate<:sendDate order by sendDate asc limit :limit")
    fun getMessageBefore(conversationIds: List<String>, sendDate: Long, limit: Int): Maybe<List<IMMessageEntity>>

    /**
     * get the last limit messages of conversaion, sorted by sendDate asc
     */
    @Query("select * from message where conversationId=:conversationId order by sendDate asc limit (select count(*) from message where conversationId=:conversationId) - :limit,:limit")
    fun getInitMessages(conversationId: String, limit: Int): Maybe<List<IMMessageEntity>>

    /**
     * Both ids must match; with no row the Maybe completes without a value.
     */
    @Query("select * from message where conversationId=:conversationId and messageId = :messageId")
    fun getMessageById(conversationId: String, messageId: String): Maybe<IMMessageEntity>
    /**
     * The subquery looks up the anchor's sendDate by messageId alone, in any conversation; if no
     * message has that id it yields NULL, the comparison fails and the list is empty.
     */
    @Query("select * from message where conversationId=:conversationId and sendDate >= (select sendDate from message where messageId=:messageId)  order by sendDate asc limit :limit ")
    fun getMessageById(conversationId: String, messageId: String, limit: Int): Maybe<List<IMMessageEntity>>

    /**
     * Returns every message of the given conversations with no ordering or filter, loading all of
     * them at once.
     */
    @Query("select * from message where conversationId in (:conversationId)")
    fun getAssembleMessageTypes(conversationId: Array<String>): Single<List<IMMessageEntity>>

    @Delete
    fun delete(message: IMMessageEntity): Completable

    /**
     * keyword is used as the LIKE pattern itself, so callers add % wildcards for a substring
     * match; the search covers all conversations.
     */
    @Query("select * from message where msgContent like :keyword")
    fun searchMessage(keyword: String): Single<List<IMMessageEntity>>

    /**
     * A null conversationId binds as NULL, and conversationId = NULL matches no row, so the result
     * is empty.
     */
    @Query("select * from message where conversationId = :conversationId and msgContent like :keyword")
    fun searchMessageByConversation(keyword: String, conversationId: String?): Single<List<IMMessageEntity>>

    @Update
    fun updateIMMessageEntity(message: IMMessageEntity): Completable

    /**
     * Insert [List<IMMessageEntity>], ignore new data if exists
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllIgnoreExists(messages: List<IMMessageEntity>):Completable
}
