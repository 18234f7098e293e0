/*
 * Downloads each URL in turn into the shared picture directory as a JPEG, then has the media
 * scanner index the file and collects the content URIs it returns. The work runs synchronously on
 * the subscribing thread, so each download and scan finishes before the next URL starts. The
 * Single succeeds with the whole URI list only after the last URL is done. Any failure emits an
 * error and skips the remaining URLs.
 */
package com.dortano.haoban.common.rxjava

import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.constant.key.SHARE_PIC_DIR
import com.dortano.haoban.common.extension.md5
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.LinkedList
import okhttp3.OkHttpClient
import okhttp3.Request

class ImageDownloadSingleOnSubscribe(val urls: List<String>) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val picDir = SHARE_PIC_DIR
        // Work goes ahead only if the directory already exists or could be created; otherwise the
        // else branch reports an error.
        if (picDir.exists() || picDir.mkdirs()) {
            val uris = LinkedList<Uri>()

            urls.forEach {
                // The file name is the md5 of the URL, so a repeat download replaces the earlier
                // file. Its old media store row is deleted first so the index keeps no stale
                // entry.
                val file = File(picDir, it.md5() + ".jpg")
                if (file.exists()) {
                    HBApp.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", arrayOf(file.absolutePath))
                    file.delete()
                }
                val request = Request.Builder().url(it).build()
                val client = OkHttpClient()

                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    val response = client.newCall(request).execute()
                    val googleSucks = response.body()
                    if (!response.isSuccessful || googleSucks == null) {
                        response.close()
                        emitter.onError(NullPointerException("got null response body"))
                        // This return leaves subscribe itself, not just the lambda, because
                        // forEach is inline. Later URLs are skipped and onSuccess is never
                        // reached.
                        return
                    }

                    inputStream = googleSucks.byteStream()
                    val buf = ByteArray(1024)
                    var len = inputStream.read(buf)
                    outputStream = FileOutputStream(file)
                    while (len != -1) {
                        outputStream.write(buf, 0, len)
                        len = inputStream.read(buf)
                    }
                    // The file is flushed before the scan so the scanner sees the full image.
                    outputStream.flush()

                    val lock = Object()
                    // The list size before the scan is the baseline. The wait below ends only once
                    // the scan callback, which runs on another thread, has appended its URI.
                    val scanned = uris.size
                    //更新媒体索引
                    MediaScannerConnection.scanFile(HBApp, arrayOf(file.absolutePath), arrayOf("image/*")) { _, uri ->
                        synchronized(lock) {
                            uris.add(uri)
                            lock.notifyAll()
                        }
                    }.also {
                        synchronized(lock) {
                            while (uris.size == scanned) {
                                lock.wait()
                            }
                        }
                    }
                } catch (err: Exception) {
                    emitter.onError(err)
                    return
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            }

            emitter.onSuccess(uris)
        } else {
            emitter.onError(FileNotFoundException("${picDir.absolutePath} create fail"))
        }
    }
}
