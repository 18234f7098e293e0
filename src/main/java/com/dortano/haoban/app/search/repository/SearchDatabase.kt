package com.dortano.haoban.app.search.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dortano.haoban.app.search.entity.ContactRecord
import com.dortano.haoban.app.search.entity.SearchRecord

/**
 * 搜索记录的DB
 */
@Database(entities = [SearchRecord::class, ContactRecord::class], version = 1)
abstract class SearchDatabase : RoomDatabase() {

    companion object {
        private var db: SearchDatabase? = null

        private fun initDB(context: Context) {
            if (db == null) {
                // Uses the application context because the instance is cached in the companion
                // object. Without allowMainThreadQueries, Room throws when these DAOs are called
                // on the main thread.
                db = Room.databaseBuilder(
                    context.applicationContext, SearchDatabase::class.java, "search_database"
                ).allowMainThreadQueries().build()
            }
        }

        /**
         * initDB returns Unit, so let ignores its value; db!! relies on initDB having assigned db
         * first.
         */
        fun getSearchRecordDao(context: Context) = initDB(context).let {
            db!!.searchRecordDao()
        }

        fun getContactRecordDao(context: Context) = initDB(context).let {
            db!!.contactRecordDao()
        }
    }

    abstract fun searchRecordDao(): SearchRecordDao

    abstract fun contactRecordDao(): ContactRecordDao
}
