package com.dortano.haoban.daily.mvvm.view

import android.graphics.Bitmap

fun Bitmap.cropBitmap(): Bitmap {
    val xy = this.getWidth()
    val y = this.getHeight()
    // edgeSize is the smaller side: 100x300 becomes 100x100, while 300x100 keeps 300x100.
    val edgeSize = if (xy < y) xy else y
    // keeps the full width and cuts the height down to at most the width
    return Bitmap.createBitmap(this, 0, 0, xy, edgeSize)
}

object BitmapHelper {
    /**
     * Writes [bitmap] as a PNG into the app's cache folder (the external one when there is one)
     * and returns the file's path, or null when it can't be written.
     */
    fun saveBitmap(context: android.content.Context, bitmap: Bitmap): String? {
        val dir = context.externalCacheDir ?: context.cacheDir
        val file = java.io.File(dir, "daily_${System.currentTimeMillis()}.png")
        return try {
            java.io.FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            null
        }
    }
}
