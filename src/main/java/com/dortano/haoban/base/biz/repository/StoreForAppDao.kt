/*
 * Room DAO for the store_of_app table, which saves a StoreForApp and looks it up by appCode.
 */
package com.dortano.haoban.base.biz.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortano.haoban.base.entitiy.StoreForApp

@Dao
interface StoreForAppDao {

    // 插入数据 如果已经存在 替换
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(store: StoreForApp)

    /**
     * Returns null when no row has this appCode.
     */
    @Query("SELECT * FROM store_of_app WHERE appCode = :appCode")
    fun queryStoreForApp(appCode: String): StoreForApp?
}
