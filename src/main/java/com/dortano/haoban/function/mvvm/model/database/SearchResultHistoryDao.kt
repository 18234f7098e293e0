/*
 * Room DAO for the searchresultentity table: read all rows with the latest saveDate first, insert
 * or replace rows by id, or clear the table, each deferred until the returned Rx type is
 * subscribed.
 */
package com.dortano.haoban.function.mvvm.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface SearchResultHistoryDao {
    @Query("SELECT * FROM searchresultentity order by saveDate desc")
    fun getAll(): Maybe<List<SearchResultEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: SearchResultEntity): Completable

    @Query("delete from searchresultentity")
    fun deleteAll(): Completable
}
