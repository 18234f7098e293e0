/*
 * Room DAO for search history, split by an integer type and a user: rows are read newest first, a
 * row reaches the top when its insertTime is rewritten, and an insert replaces a row it clashes
 * with on a unique key.
 */
package com.dortano.haoban.app.search.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortano.haoban.app.search.entity.SearchRecord

/**
 * 搜索记录dao
 */
@Dao
interface SearchRecordDao {

    @Query("SELECT * FROM search_record WHERE type = :type AND userId = :userId ORDER BY insertTime DESC")
    fun queryRecordsByType(type: Int, userId: String): MutableList<SearchRecord>

    /**
     * 根据id修改insertTime, 可以实现排序
     */
    @Query("UPDATE search_record SET insertTime = :insertTime WHERE id = :id")
    fun updateRecTimeById(id: Int, insertTime: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: SearchRecord)

    /**
     * Deletes one type for one user; other types and users keep their rows.
     */
    @Query("DELETE FROM search_record WHERE type = :type AND userId = :userId")
    fun deleteRecordsByType(type: Int, userId: String)
}
