/*
 * Room data-access interface for the shortcuts stored in table app_shortcuts.
 */
package com.dortano.haoban.workbench.mvvm.model.api

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dortano.haoban.workbench.mvvm.model.Shortcut

@Dao
interface ShortcutDao {

    @Query("SELECT * FROM app_shortcuts")
    fun queryAll(): List<Shortcut>

    /**
     * With REPLACE, a shortcut whose id or _id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shortcut: Shortcut)

    /**
     * Update and delete find rows by the primary key _id, not by id.
     */
    @Update
    fun update(shortcuts: List<Shortcut>)

    @Delete
    fun delete(vararg shortcuts: Shortcut)
}
