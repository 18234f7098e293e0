/*
 * Stores and reads the links between conversations and users in the conversationUser table, looked
 * up by one conversationId or by several at once.
 */
package com.dortano.haoban.im.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortano.haoban.im.entity.entity.ConversationUserInfoEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface IMConversationUserInfoDao{

    /**
     * IGNORE keeps an existing relation and skips the duplicate without failing the Completable,
     * so the same members can be inserted again.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRelation(vararg relations: ConversationUserInfoEntity): Completable

    @Query("select * from conversationUser where conversationId=:conversationId")
    fun selectRelationWithUserInfo(conversationId:String):Single<List<ConversationUserInfoEntity>>

    /**
     * Each vararg id is bound into the IN list; with no ids the list is empty and the Single emits
     * an empty list.
     */
    @Query("select * from conversationUser where conversationId in (:conversationIds)")
    fun selectRelationWithUserInfos(vararg conversationIds:String):Single<List<ConversationUserInfoEntity>>
}
