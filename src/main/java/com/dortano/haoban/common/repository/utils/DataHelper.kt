package com.dortano.haoban.common.repository.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Where the app keeps its cached files.
 */
object DataHelper {

    /**
     * The app's external cache directory when external storage is mounted, else its internal
     * cache directory.
     */
    @JvmStatic
    fun getCacheFile(context: Context): File {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let { return makeDirs(it) }
        }
        return makeDirs(context.cacheDir)
    }

    /** The path of [getCacheFile]. */
    @JvmStatic
    fun getCacheFilePath(context: Context): String = getCacheFile(context).absolutePath

    /** Creates [file] as a directory with its parents when it is missing; returns it. */
    @JvmStatic
    fun makeDirs(file: File): File {
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }
}
