/*
 * Room database that holds shortcuts and is kept as one open instance, whose file is chosen by the
 * current user, enterprise and environment. Each access through shortcutDao rebuilds that key, and
 * when the key has changed it closes the previous database and opens the matching file.
 */
package com.dortano.haoban.workbench.mvvm.model.api

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.workbench.mvvm.model.Shortcut

@Database(entities = [Shortcut::class], version = 1)
abstract class WorkbenchDatabase: RoomDatabase() {

    abstract fun shortcutDao(): ShortcutDao

    companion object {

        private lateinit var db: WorkbenchDatabase
        private var userIdentifier: String? = null

        val shortcutDao: ShortcutDao
        get() {
            val currentUserId = LoginInformation.user?.id

            val enterpriseId = LoginInformation.enterprise?.enterpriseId

            // For example, user 7, enterprise 3 and environment PROD give 7_3_PROD, and a missing
            // user or enterprise is written as null.
            val currentIdentifier = "${currentUserId}_${enterpriseId}_${EnvironmentManager.mCurrentEnvironment.name}"

            // One database per user, enterprise and environment
            if (currentIdentifier != userIdentifier) {
                // Must be set before createDB runs, because createDB builds the file name from
                // userIdentifier.
                userIdentifier = currentIdentifier
                if (::db.isInitialized) db.close()
                db = createDB()
            }

            return db.shortcutDao()
        }

        private fun createDB(): WorkbenchDatabase {
            return Room.databaseBuilder(
                getHBApp(), WorkbenchDatabase::class.java, "shortcut_database_v2_$userIdentifier"
            ).allowMainThreadQueries().build()
        }
    }
}
