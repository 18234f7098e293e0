/*
 * Saves a bitmap as a JPEG file under an app folder on external storage, then registers it with
 * the media store and asks the media scanner to pick it up. saveToGallery calls saveBitmap first;
 * a returned path leads to a media-store row built from that file plus a scan broadcast. A null
 * path means no file was written, so the bitmap is handed straight to the gallery instead, and an
 * IOException is thrown if that also fails.
 */
package com.dortano.haoban.viewer

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.toDate
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 保存bitmap到图库，并显示与扫描
 */
fun saveToGallery(bitmap: Bitmap, title: String, desc: String) {
    //保存图片
    val saveBitmap = saveBitmap(bitmap, title) ?: run {
        // No file written (e.g. storage not writable): the gallery's own copy is the save.
        MediaStore.Images.Media.insertImage(getHBApp().contentResolver, bitmap , title , desc) ?: throw IOException("insertImage failed")
        return
    }
    val file = File(saveBitmap)
    // 最后通知图库更新
    val contentValues = ContentValues(9).apply {
        // Title and display name share the caller's title, and the MIME type matches the JPEG
        // format that saveBitmap writes.
        put(MediaStore.Images.ImageColumns.TITLE, title)
        put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title)
        put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        put(MediaStore.Images.ImageColumns.ORIENTATION, 0)
        put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
        // The size is read after saveBitmap has flushed and closed the stream, so it reflects the
        // finished file.
        put(MediaStore.Images.ImageColumns.SIZE, file.length())
    }

    val cursor: Uri? = getHBApp().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    // This uses the file Uri of the saved image.
    getHBApp().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
}

fun saveBitmap(mBitmap: Bitmap, title: String): String? {
    val file_path = Environment.getExternalStorageDirectory()
    val appFile: File?
    return try {
        appFile = File(file_path, "好办")
        if (!appFile.exists()) {
            appFile.mkdir()
        }
        // The name is the title directly followed by the current time as yyyy_MM_dd_HH_mm_ss, with
        // no separator, plus ".jpg".
        val fileName = title + System.currentTimeMillis().toDate("yyyy_MM_dd_HH_mm_ss") + ".jpg"
        val currentFile = File(appFile, fileName)
        if (!currentFile.exists()) {
            currentFile.parentFile.mkdirs()
            currentFile.createNewFile()
        }
        val fos = FileOutputStream(currentFile)

        // Quality 100 is the highest JPEG setting.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
        currentFile.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
