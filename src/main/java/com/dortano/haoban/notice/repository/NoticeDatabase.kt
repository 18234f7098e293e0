/*
 * Room database whose only table is Appendix. The companion builds one instance lazily and hands
 * out its DAO.
 */
package com.dortano.haoban.notice.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dortano.haoban.notice.model.Appendix

@Database(entities = [Appendix::class], version = 1)
abstract class NoticeDatabase : RoomDatabase() {

    abstract fun appendixDao(): AppendixDao

    companion object {

        private var db: NoticeDatabase? = null

        /**
         * Uses the application context so the cached instance holds no Activity. Main-thread
         * queries are enabled because the activity calls the DAO directly from UI code.
         */
        private fun initDB(context: Context) {
            if (db == null) {
                db = Room.databaseBuilder(
                        context.applicationContext,
                        NoticeDatabase::class.java,
                        "notice_database"
                ).allowMainThreadQueries().build()
            }
        }

        fun getAppendixDao(context: Context): AppendixDao {
            initDB(context)
            return db!!.appendixDao()
        }
    }
}
