package com.dortano.haoban.common.util

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store for new images whose path looks like a screenshot, and tells the
 * listener the image's path (once per image).
 */
class ScreenShotListener private constructor(private val context: Context) {

    interface OnScreenShotListener {
        fun onShot(imagePath: String)
    }

    private var listener: OnScreenShotListener? = null
    private var observer: ContentObserver? = null
    private var startTime = 0L
    private val reported = HashSet<String>()

    fun setListener(listener: OnScreenShotListener): ScreenShotListener {
        this.listener = listener
        return this
    }

    fun listen(): ScreenShotListener {
        startTime = System.currentTimeMillis()
        val o = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                check(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            }
        }
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, o)
        observer = o
        return this
    }

    fun stopListen() {
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    @Suppress("DEPRECATION")
    private fun check(uri: Uri) {
        val projection = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED)
        val cursor = try {
            context.contentResolver.query(uri, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")
        } catch (e: Exception) {
            null
        } ?: return
        cursor.use {
            if (!it.moveToFirst()) return
            val path = it.getString(0) ?: return
            val added = it.getLong(1) * 1000
            if (added != 0L && added < startTime) return
            if (KEYWORDS.none { k -> path.lowercase().contains(k) }) return
            if (reported.add(path)) listener?.onShot(path)
        }
    }

    companion object {
        private val KEYWORDS = listOf("screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap", "截屏")

        @JvmStatic
        fun newInstance(context: Context): ScreenShotListener = ScreenShotListener(context.applicationContext)
    }
}
