/*
 * Room DAO over the competitor table, returning RxJava types: reads list newest searchDate first,
 * inserts replace rows whose key already exists, and one call empties the table.
 */
package com.dortano.haoban.daily.mvvm.model.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dortano.haoban.daily.entity.Competitor

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface CompetitorDao {
    @Query("SELECT * FROM competitor order by searchDate desc")
    fun getRecent(): Maybe<List<Competitor>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg users: Competitor): Completable

    @Query("delete from competitor")
    fun deleteAll(): Completable
}
