/*
 * Room DAO for the searchhistory table; each call returns an RxJava Maybe or Completable that does
 * its database work only once subscribed.
 */
package com.dortano.haoban.function.mvvm.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dortano.haoban.base.entitiy.SearchHistory

import io.reactivex.Completable
import io.reactivex.Maybe

@Deprecated("换表支持更多类型")
@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM searchhistory order by searchDate desc")
    fun getAll(): Maybe<List<SearchHistory>>

    /**
     * REPLACE means a row whose primary key is already stored overwrites the old row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: SearchHistory): Completable

    @Query("delete from searchhistory")
    fun deleteAll(): Completable
}
