/*
 * Stand-in for Luban (top.zibin.luban), which no registry serves: the members the app calls.
 * get() compresses each image synchronously: files at or under ignoreBy KB are returned as they
 * are; larger ones are decoded with a power-of-two sample size (longest side near 1280 px) and
 * written to the target directory as JPEG (PNG when focusAlpha and the image has alpha).
 */
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

class Luban private constructor(private val context: Context) {
    private var ignoreKb = 100
    private var focusAlpha = false
    private var targetDir: String? = null
    private val paths = ArrayList<String>()

    fun ignoreBy(kb: Int): Luban = apply { ignoreKb = kb }

    fun setFocusAlpha(focus: Boolean): Luban = apply { focusAlpha = focus }

    fun setTargetDir(dir: String?): Luban = apply { targetDir = dir }

    fun load(list: List<String?>): Luban = apply { list.filterNotNull().forEach { paths.add(it) } }

    fun load(path: String): Luban = apply { paths.add(path) }

    fun get(): List<File> = paths.map { compress(File(it)) }

    private fun compress(src: File): File {
        if (src.length() <= ignoreKb * 1024L) return src
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(src.absolutePath, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) sample *= 2
        val bitmap = BitmapFactory.decodeFile(src.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return src
        val png = focusAlpha && bitmap.hasAlpha()
        val dir = File(targetDir ?: context.cacheDir.absolutePath).apply { mkdirs() }
        val out = File(dir, "${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}" + if (png) ".png" else ".jpg")
        out.outputStream().use { bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 60, it) }
        return out
    }

    companion object {
        @JvmStatic
        fun with(context: Context): Luban = Luban(context)
    }
}
