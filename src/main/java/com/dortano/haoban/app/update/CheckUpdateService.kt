/*
 * A bound service that checks for an app update, downloads the package and reports each step
 * through a callback supplied by the client. A client binds, sets the callback, then calls
 * checkUpdate, whose result is stored in info. startDownload reads that stored info, so without a
 * successful check first the download fails and reports through onError. The download reuses a
 * cached package whose MD5 matches. Otherwise it streams into a temp file, renames it and checks
 * the digest again.
 */
package com.dortano.haoban.app.update

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.dortano.haoban.app.update.repository.Api
import com.dortano.haoban.app.update.repository.UpdateInfo
import com.dortano.haoban.common.repository.http.getExceptionMessage
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CheckUpdateService : Service() {

    /**
     * Set through setCallback, and every use is wrapped in try/catch, so an unset callback or a
     * failing remote call is ignored instead of crashing the service.
     */
    private lateinit var callback: ICallback
    /**
     * Filled by a successful checkUpdate; download reads version, md5 and url from it.
     */
    private lateinit var info: UpdateInfo

    override fun onBind(intent: Intent?): IBinder? {
        // Each bind returns a new stub, but all stubs delegate to this service and share its
        // callback and info fields.
        return object : IUpdateServiceProxy.Stub() {
            override fun checkUpdate() {
                this@CheckUpdateService.checkUpdate()
            }

            override fun startDownload() {
                try {
                    // onStart is reported before the download job is launched, even if the
                    // download later fails.
                    callback.onStart()
                } catch (_: Exception) {
                }
                download().start()
            }

            override fun cancelUpdate() {
                this@CheckUpdateService.stopProcess()
            }

            override fun setCallback(cb: ICallback) {
                this@CheckUpdateService.callback = cb
            }

        }
    }

    @SuppressLint("CheckResult")
    fun checkUpdate() {
        // Sends the installed versionName, or an empty string when it is null; the subscription is
        // not kept, which is why the CheckResult lint is suppressed.
        Api.api.checkUpdate(currentVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: "")
            .subscribe({ info ->
                this.info = info
                try {
                    callback.onUpdateReceive(info)
                } catch (_: Exception) {
                }
            }, { throwable ->
                try {
                    callback.onCheckError(throwable.getExceptionMessage())
                } catch (_: Exception) {
                }
            })
    }

    /**
     * Runs on the IO dispatcher in GlobalScope, so it is not tied to the service lifecycle; the
     * inner async does the file work and the outer coroutine turns its result or exception into
     * onFinish or onError.
     */
    private fun download() = GlobalScope.launch(Dispatchers.IO) {
        val task = GlobalScope.async {
            // The name carries version and md5, so a verified package for the same release is
            // found again, e.g. version 2.1 with md5 abc gives new_2.1_abc.apk.
            val target = File(externalCacheDir ?: cacheDir, "new_${info.version}_${info.md5}.apk")
            if (target.exists() && target.isFile) {
                // A matching digest skips the network entirely; a mismatching file is deleted and
                // downloaded again.
                if (target.md5() == info.md5) {
                    return@async target
                }
                target.delete()
            }
            val conn = URL(info.url).openConnection() as HttpURLConnection
            conn.setRequestProperty("Accept", "application/*")
            conn.readTimeout = 20000
            conn.connectTimeout = 20000
            conn.connect()
            try {
            // A 404 fails with its own message, 200 and 206 stream the body, and any other code
            // fails with the code in the message.
            if (conn.responseCode == 404) {
                throw RuntimeException("非常抱歉，服务器文件不存在")
            }
            if (conn.responseCode == 200 || conn.responseCode == 206) {
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported.
                val fileLength = conn.contentLength
                var bis: BufferedInputStream? = null
                var bos: BufferedOutputStream? = null
                // A leftover temp file from an earlier attempt is removed first; if deletion fails
                // it is only scheduled for deletion at exit.
                val tempFile = File(externalCacheDir ?: cacheDir, "new_${info.version}.apk.temp").also {
                    if (it.exists()) {
                        if (!it.delete()) {
                            it.deleteOnExit()
                        }
                    }
                }
                try {
                    val buffer = ByteArray(2048)
                    var len: Int
                    var total = 0
                    bis = BufferedInputStream(conn.inputStream, 2048)
                    bos = BufferedOutputStream(FileOutputStream(tempFile))
                    var lastCallback = 0L
                    while (bis.read(buffer, 0, buffer.size).also { len = it } != -1) {
                        bos.write(buffer, 0, len)
                        total += len
                        val now = System.currentTimeMillis()
                        // report progress at most every 300 ms
                        if (fileLength > 0 && now - lastCallback > 300) {
                            try {
                                // For example, 512000 of 2048000 bytes gives 25 percent.
                                callback.onProgress((total.toFloat() / fileLength.toFloat() * 100).toInt())
                            } catch (_: Exception) {
                            }
                            lastCallback = now
                        }
                    }
                    bos.flush()
                } finally {
                    bis?.close()
                    bos?.close()
                }
                // Renaming only after the stream completes keeps partial data from ever carrying
                // the target name.
                if (tempFile.renameTo(target)) {
                    if (target.md5() == info.md5) {
                        target
                    } else {
                        // A corrupt package is removed so a later attempt does not find it.
                        target.delete()
                        throw RuntimeException("MD5校验失败,安装包损坏或被修改")
                    }
                } else {
                    throw RuntimeException("文件重命名失败")
                }
            } else {
                throw RuntimeException("服务器异常 code = ${conn.responseCode}")
            }
            } finally {
                conn.disconnect()
            }
        }
        try {
            // await rethrows any exception from the async block, including HTTP, I/O and digest
            // failures, into the catch below.
            val target = task.await()
            try {
                callback.onFinish(target.absolutePath)
            } catch (_: Exception) {
            }
        } catch (e: Exception) {
            try {
                callback.onError(e.getExceptionMessage())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Timeouts must be tested before IOException because SocketTimeoutException is a subclass of
     * it.
     */
    private fun Exception.getExceptionMessage(): String {
        return when (this) {
            is SocketTimeoutException -> "服务器连接超时"
            is IOException -> "服务器连接发生错误"
            else -> message ?: "下载失败"
        }
    }

    private fun stopProcess() {
        stopSelf()
    }

    /**
     * Returns the lowercase hex MD5 of the file contents, or null if this is not a regular file or
     * reading fails.
     */
    fun File.md5(): String? {
        if (!isFile) {
            return null
        }
        var fis: FileInputStream? = null
        val buffer = ByteArray(1024)
        try {
            val digest = MessageDigest.getInstance("MD5")
            var read: Int
            fis = FileInputStream(this)
            while (fis.read(buffer, 0, 1024).also { read = it } != -1) {
                digest.update(buffer, 0, read)
            }
            fis.close()
            val bigInt = BigInteger(1, digest.digest())
            // BigInteger drops leading zero digits, so a digest starting with 0x0a would print as
            // 31 characters without the padding.
            return bigInt.toString(16).padStart(32, '0')
        } catch (e: Exception) {
            e.printStackTrace()
            fis?.close()
            return null
        }
    }

}
