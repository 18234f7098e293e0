/*
 * Stand-in for PRDownloader (com.downloader, not served by any registry): only the members the app
 * calls. A request downloads its url into dirPath/fileName on a background thread and reports progress
 * and the result on the main thread.
 */
package com.downloader

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object PRDownloader {
    internal val cancelled: MutableSet<Int> = java.util.Collections.synchronizedSet(HashSet())

    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)

    /** Stops the download of that id: its listener is called no more. */
    fun cancel(downloadId: Int) {
        cancelled += downloadId
    }
}

class DownloadRequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

class Progress(@JvmField val currentBytes: Long, @JvmField val totalBytes: Long)

fun interface OnProgressListener {
    fun onProgress(progress: Progress)
}

interface OnDownloadListener {
    fun onDownloadComplete()

    fun onError(error: Error?)
}

class Error(val isServerError: Boolean = false, val isConnectionError: Boolean = false, val serverErrorMessage: String? = null)

class DownloadRequest(val url: String, val dirPath: String, val fileName: String) {
    private var progressListener: OnProgressListener? = null
    private val main = Handler(Looper.getMainLooper())

    fun setOnProgressListener(listener: OnProgressListener): DownloadRequest = apply { progressListener = listener }

    /** Starts the download; returns its id. */
    fun start(listener: OnDownloadListener): Int {
        val id = (url + dirPath + fileName).hashCode()
        PRDownloader.cancelled -= id
        Thread {
            val target = File(dirPath, fileName)
            val part = File(dirPath, "$fileName.part")
            try {
                File(dirPath).mkdirs()
                val c = URL(url).openConnection() as HttpURLConnection
                c.connectTimeout = 15000
                c.readTimeout = 15000
                if (c.responseCode >= 400) {
                    post(id) { listener.onError(Error(isServerError = true, serverErrorMessage = c.responseMessage)) }
                    return@Thread
                }
                val total = c.contentLengthLong
                var done = 0L
                c.inputStream.use { input ->
                    part.outputStream().use { out ->
                        val buf = ByteArray(8192)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0 || id in PRDownloader.cancelled) break
                            out.write(buf, 0, n)
                            done += n
                            val p = Progress(done, total)
                            progressListener?.let { l -> post(id) { l.onProgress(p) } }
                        }
                    }
                }
                if (id in PRDownloader.cancelled) throw java.io.IOException("cancelled")
                if (!part.renameTo(target)) throw java.io.IOException("cannot write $target")
                post(id) { listener.onDownloadComplete() }
            } catch (e: Exception) {
                part.delete()
                post(id) { listener.onError(Error(isConnectionError = true)) }
            }
        }.start()
        return id
    }

    /** Runs [r] on the main thread unless the download [id] was cancelled by then. */
    private fun post(id: Int, r: () -> Unit) = main.post { if (id !in PRDownloader.cancelled) r() }
}
