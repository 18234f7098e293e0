/*
 * Room DAO for the notice_appendix table, which holds records of downloaded attachments, looked up
 * by fileId or listed per userId.
 */
package com.dortano.haoban.notice.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortano.haoban.notice.model.Appendix

@Dao
interface AppendixDao {

    /**
     * REPLACE overwrites a row with a conflicting key, so a later download updates that row's
     * localPath.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appendix: Appendix)

    @Query("SELECT * FROM notice_appendix WHERE fileId = :fileId LIMIT 1")
    fun find(fileId: String): Appendix?

    @Delete
    fun delete(appendix: Appendix)

    @Query("SELECT * FROM notice_appendix WHERE userId = :userId")
    fun query(userId: String): List<Appendix>
}
