/*
 * Room DAO for one user's contact search history: rows are read newest first, a row moves to the
 * top when its insertTime is rewritten, and an insert replaces any row it clashes with on a unique
 * key.
 */
package com.dortano.haoban.app.search.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortano.haoban.app.search.entity.ContactRecord

/**
 * 联系人搜索记录的dao
 */
@Dao
interface ContactRecordDao {
    @Query("SELECT * FROM contact_record WHERE userId = :userId ORDER BY insertTime DESC")
    fun queryRecords(userId: String): MutableList<ContactRecord>

    /**
     * 根据id修改insertTime, 可以实现排序
     */
    @Query("UPDATE contact_record SET insertTime = :insertTime WHERE id = :id")
    fun updateRecTimeById(id: Int, insertTime: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: ContactRecord)

    /**
     * Clears only this user's rows; other users' history stays.
     */
    @Query("DELETE FROM contact_record WHERE userId = :userId")
    fun deleteRecords(userId: String)
}
