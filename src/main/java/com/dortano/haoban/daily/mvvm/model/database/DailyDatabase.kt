/*
 * Room database holding only the Competitor table at schema version 1, handing out the
 * Room-generated CompetitorDao through its abstract accessor.
 */
package com.dortano.haoban.daily.mvvm.model.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.dortano.haoban.daily.entity.Competitor
import com.dortano.haoban.daily.mvvm.model.database.dao.CompetitorDao

@Database(entities = [Competitor::class], version = 1)
abstract class DailyDatabase : RoomDatabase() {
    abstract fun competitorDao(): CompetitorDao
}
