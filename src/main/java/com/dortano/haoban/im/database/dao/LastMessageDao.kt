/*
 * Reads and writes last-message rows in the lastMessage table, looked up by conversationId.
 * REPLACE inserts overwrite stored rows, while insertAllIgnore keeps them and skips the incoming
 * duplicates.
 */
package com.dortano.haoban.im.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.dortano.haoban.im.entity.LastMessageEntity
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface LastMessageDao{

    /**
     * Completes without a value when the conversation has no stored last message; if several rows
     * match, Room maps the first one returned.
     */
    @Query("select * from lastMessage where conversationId=:conversationId")
    fun getLastMessage(conversationId: String): Maybe<LastMessageEntity>

    /**
     * REPLACE swaps any stored row with the same primary key for the incoming one.
     */
    @Insert(onConflict = REPLACE)
    fun insertAll(message: List<LastMessageEntity>): Completable

    @Insert(onConflict = REPLACE)
    fun insert(message: LastMessageEntity): Completable

    /**
     * Insert [List<LastMessageEntity>], ignore new data if exists
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllIgnore(message: List<LastMessageEntity>):Completable
}
