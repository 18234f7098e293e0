/*
 * Lazily builds the Room IMDatabase file "im_v2" on first access.
 */
package com.dortano.haoban.im.koin

import android.content.Context
import android.os.AsyncTask
import androidx.room.Room
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.im.database.IMDatabase

fun imDatabase() = lazy {
    // Queries run on AsyncTask's shared thread pool, and HBApp is cast to Context.
    Room.databaseBuilder(
            HBApp as Context,
            IMDatabase::class.java,
            "im_v2"
    ).setQueryExecutor(AsyncTask.THREAD_POOL_EXECUTOR).build()
}
