/*
 * Room database at schema version 1 with tables for both search history and search result
 * entities.
 */
package com.dortano.haoban.function.mvvm.model.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.dortano.haoban.base.entitiy.SearchHistory

@Database(entities = [SearchHistory::class, SearchResultEntity::class], version = 1)
abstract class SearchHistoryDatabase : RoomDatabase() {
    /**
     * Only the search history DAO is reachable here.
     */
    abstract fun userDao(): SearchHistoryDao
}
