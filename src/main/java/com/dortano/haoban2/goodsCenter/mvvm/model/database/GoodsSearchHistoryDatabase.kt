/*
 * Room database holding only the GoodsSearchHistory table, reached through dao().
 */
package com.dortano.haoban2.goodsCenter.mvvm.model.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dortano.haoban2.goodsCenter.mvvm.pojo.GoodsSearchHistory

/**
 * Changing GoodsSearchHistory columns means raising version and adding a migration.
 */
@Database(entities = [GoodsSearchHistory::class],version = 1)
abstract class GoodsSearchHistoryDatabase:RoomDatabase(){

    abstract fun dao():GoodsSearchHistoryDao
}
