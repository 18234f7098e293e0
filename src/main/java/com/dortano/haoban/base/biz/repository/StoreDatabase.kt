/*
 * Room database for StoreForApp rows, kept in a separate file for each user, enterprise and
 * environment. The storeForAppDao getter rebuilds that identifier on every access. When it differs
 * from the last one, the getter closes the open database and opens the file named after the new
 * one. Callers should fetch the DAO through this getter and not keep it across a login or
 * environment change.
 */
package com.dortano.haoban.base.biz.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.StoreForApp
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.arms.modules.HBApp

@Database(entities = [StoreForApp::class], version = 1)
abstract class StoreDatabase : RoomDatabase() {

    abstract fun storeForAppDao(): StoreForAppDao

    companion object {
        private lateinit var db: StoreDatabase
        private var userIdentifier: String? = null // 用户信息 因为用来分库

        val storeForAppDao: StoreForAppDao
            get() {
                // A missing user or enterprise becomes the text "null"; user id 7, enterprise 3
                // and environment X give "7_3_X".
                val curUserIdentifier = LoginInformation.user?.id + "_" + LoginInformation.enterprise?.enterpriseId + "_" + EnvironmentManager.mCurrentEnvironment.name

                if (curUserIdentifier != userIdentifier) { // 变化了建立新的
                    userIdentifier = curUserIdentifier
                    if (::db.isInitialized) db.close()
                    db = initDB()
                }

                return db.storeForAppDao()
            }

        private fun initDB(): StoreDatabase {
            // Main-thread queries are allowed, so callers can run the DAO synchronously on any
            // thread.
            return Room.databaseBuilder(HBApp as Context, StoreDatabase::class.java, "store_database_${userIdentifier}") // 根据 不同 用户分库存储
                    .allowMainThreadQueries()
                    .build()
        }
    }

}
