package com.dortano.haoban2.goodsCenter.mvvm.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortano.haoban2.goodsCenter.mvvm.pojo.GoodsSearchHistory
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Room DAO for search history rows filtered by user and store, exposed as Rx types that run when
 * subscribed.
 */
@Dao
interface GoodsSearchHistoryDao{
    /**
     * saveDate descending puts the newest searches first.
     */
    @Query("SELECT * FROM goodssearchhistory where userId=:userId and storeId=:storeId order by saveDate desc")
    fun getAll(userId: String,storeId: String): Maybe<List<GoodsSearchHistory>>

    /**
     * A row whose key clashes with a stored one replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg history: GoodsSearchHistory):Completable

    /**
     * This clears the history of every user and store.
     */
    @Query("DELETE FROM goodssearchhistory")
    fun deleteAll():Completable
}
