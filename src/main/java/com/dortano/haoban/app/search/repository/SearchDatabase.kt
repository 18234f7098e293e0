/*
 * Room database at version 2 that holds search and contact records. It is opened on the first DAO
 * request and then shared through the companion's db field. Each getter runs initDB before it
 * reads db. A version 1 database is upgraded by swapping its single-column unique indexes for ones
 * that also include userId.
 */
package com.dortano.haoban.app.search.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dortano.haoban.app.search.entity.ContactRecord
import com.dortano.haoban.app.search.entity.SearchRecord

/**
 * 搜索记录的DB
 */
@Database(entities = [SearchRecord::class, ContactRecord::class], version = 2)
abstract class SearchDatabase : RoomDatabase() {

    companion object {
        /**
         * Null until the first getter call; after that, every getter reuses this same instance.
         */
        private var db: SearchDatabase? = null

        /**
         * Version 2 keys a search record by name, type and user and a contact record by staff and
         * user, so a row of one type or user no longer replaces another's; the stored rows stay.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Old rows were unique on the single column alone, so they are also unique on the
                // wider key, and the new unique index can be built over them.
                database.execSQL("DROP INDEX IF EXISTS `index_search_record_name`")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_record_name_type_userId` ON `search_record` (`name`, `type`, `userId`)")
                database.execSQL("DROP INDEX IF EXISTS `index_contact_record_staffId`")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_record_staffId_userId` ON `contact_record` (`staffId`, `userId`)")
            }
        }

        private fun initDB(context: Context) {
            if (db == null) {
                db = Room.databaseBuilder(
                    context.applicationContext, SearchDatabase::class.java, "search_database"
                ).allowMainThreadQueries().addMigrations(MIGRATION_1_2).build()
            }
        }

        /**
         * initDB returns Unit and only has to run first, so db!! is already set when it is read.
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
