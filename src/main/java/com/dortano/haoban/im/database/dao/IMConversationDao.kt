/*
 * Reads and writes rows of the conversation table through Room, returning RxJava types, plus a
 * DataSource factory for a paged list. Most reads are scoped by userId and drop rows whose deleted
 * column equals 1. getAllContainsDeleted, getAllChatConversation and the two id lookups keep those
 * rows. getAll and getAllContainsDeleted add rows with enterpriseId -1 to the requested
 * enterprise, and getGlobalConversation returns only those rows.
 */
package com.dortano.haoban.im.database.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.dortano.haoban.im.entity.IMConversationEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface IMConversationDao{

    /**
     *
     * 显示当前使用的企业数据
     */
    @Query("SELECT * FROM conversation where userId=:userId and deleted != 1 and (enterpriseId =-1 or enterpriseId=:enterpriseId)")
    fun getAll(userId: String, enterpriseId: String): Maybe<List<IMConversationEntity>>

    /**
     * Unlike getAll, rows with enterpriseId -1 are not added here. A null enterpriseId binds as
     * NULL, and enterpriseId = NULL matches no row, so the result then holds no conversations.
     */
    @Query("select * from conversation where enterpriseId=:enterpriseId and userId=:userId and deleted!=1")
    fun getConversationByEnterprise(enterpriseId: String?, userId: String): Maybe<List<IMConversationEntity>>

    /**
     * No deleted filter here, so a conversation marked deleted is still returned; with no match
     * the Maybe completes without a value.
     */
    @Query("select * from conversation where conversationId=:id")
    fun getConversationsById(id: String): Maybe<IMConversationEntity>

    @Query("select * from conversation where conversationId in (:ids)")
    fun getConversationsByIds(ids: List<String>): Maybe<List<IMConversationEntity>>

    /**
     * REPLACE deletes any stored row with the same primary key and inserts the new one, so a batch
     * can be written without checking which rows already exist.
     */
    @Insert(onConflict = REPLACE)
    fun insertAll(conversations: List<IMConversationEntity>): Completable

    @Update
    fun updateConversation(conversation: IMConversationEntity): Completable

    /**
     * Same scope as getAll but without the deleted filter, so conversations marked deleted are
     * included.
     */
    @Query("SELECT * FROM conversation where userId=:userId and (enterpriseId=:enterpriseId or enterpriseId=-1)")
    fun getAllContainsDeleted(userId: String, enterpriseId: String): Maybe<List<IMConversationEntity>>

    @Query("select * from conversation where enterpriseId=-1 and userId=:userId and deleted!=1")
    fun getGlobalConversation(userId: String): Maybe<List<IMConversationEntity>>

    @Update
    fun updateConversation(conversations: List<IMConversationEntity>): Completable

    @Query("select * from conversation where userId=:userId and  messageType in (-1,7)")
    fun getAllChatConversation(userId: String): Maybe<List<IMConversationEntity>>

    /**
     * Room invalidates sources from this factory when the conversation table changes, so the paged
     * list reloads after inserts and updates; rows come oldest sendTime first.
     */
    @Query("SELECT * FROM conversation where userId=:userId and deleted!=1 order by sendTime asc")
    fun getAllFactory(userId: String):DataSource.Factory<Int,IMConversationEntity>

    /**
     * A Single fails with EmptyResultSetException when no undeleted row matches, whereas the Maybe
     * lookups just complete empty.
     */
    @Query("SELECT * FROM conversation where conversationId=:conversationId and deleted!=1")
    fun getConversationByConversationId(conversationId: String): Single<IMConversationEntity>

    /**
     * Matches on the userId and userMessageId pair; if several rows match, Room maps the first one
     * returned.
     */
    @Query("select * from conversation where userId=:userId and userMessageId=:userMessageId and deleted!=1")
    fun getConversationByUserId(userId: String, userMessageId: String): Single<IMConversationEntity>
}
