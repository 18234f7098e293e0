/*
 * Stand-in for Matisse (com.zhihu.matisse, a fork with setOnResultListener), which no registry
 * serves: the members the app calls. The picker is the device's own gallery (ACTION_GET_CONTENT
 * for images); each picked image is copied into the app's cache so that callers get a file path
 * as well as its uri.
 */
package com.zhihu.matisse

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.listener.OnResultListener
import java.io.File

class Matisse private constructor(internal val activity: Activity, internal val fragment: Fragment?) {

    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean = true): SelectionCreator =
        SelectionCreator(this, mimeTypes)

    companion object {
        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity, null)

        @JvmStatic
        fun from(fragment: Fragment): Matisse = Matisse(fragment.requireActivity(), fragment)

        /** The uris picked, from the result intent of [SelectionCreator.forResult]. */
        @JvmStatic
        fun obtainResult(data: Intent?): List<Uri> = uris(data)

        /** The file paths of the picked images (copies in the app's cache). */
        @JvmStatic
        fun obtainPathResult(data: Intent?, context: Context): List<String> = uris(data).mapNotNull { copyToCache(context, it) }

        internal fun uris(data: Intent?): List<Uri> {
            data ?: return emptyList()
            val clip: ClipData? = data.clipData
            if (clip != null) return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
            return listOfNotNull(data.data)
        }

        internal fun copyToCache(context: Context, uri: Uri): String? {
            if (uri.scheme == "file") return uri.path
            return try {
                val dir = File(context.cacheDir, "matisse").apply { mkdirs() }
                val file = File(dir, "${System.currentTimeMillis()}_${uri.lastPathSegment?.substringAfterLast('/') ?: "image"}")
                context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
                file.absolutePath
            } catch (e: Exception) {
                null
            }
        }
    }
}

class SelectionCreator internal constructor(private val matisse: Matisse, private val mimeTypes: Set<MimeType>) {
    private var maxSelectable = 1
    private var listener: OnResultListener? = null

    fun capture(enable: Boolean) = this
    fun countable(countable: Boolean) = this
    fun maxSelectable(max: Int) = apply { maxSelectable = max }
    fun captureStrategy(strategy: CaptureStrategy) = this
    fun thumbnailScale(scale: Float) = this
    fun restrictOrientation(orientation: Int) = this
    fun imageEngine(engine: ImageEngine) = this
    fun originalEnable(enable: Boolean) = this
    fun maxOriginalSize(size: Int) = this
    fun setOnResultListener(listener: OnResultListener) = apply { this.listener = listener }

    private fun intent() = Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.map { it.mimeTypeName }.toTypedArray())
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
        addCategory(Intent.CATEGORY_OPENABLE)
    }

    /** Opens the gallery; the caller's onActivityResult gets [requestCode]. */
    fun forResult(requestCode: Int) {
        matisse.fragment?.startActivityForResult(intent(), requestCode)
            ?: matisse.activity.startActivityForResult(intent(), requestCode)
    }

    /** Opens the gallery; the listener gets the picked images (at most maxSelectable). */
    fun start() {
        val activity = matisse.activity as? FragmentActivity
            ?: throw IllegalStateException("Matisse.start needs a FragmentActivity")
        val fm = activity.supportFragmentManager
        val holder = ResultHolder()
        holder.onResult = { data ->
            val uris = Matisse.uris(data).take(maxSelectable)
            val paths = uris.mapNotNull { Matisse.copyToCache(activity, it) }
            if (uris.isNotEmpty()) listener?.onResult(uris.toMutableList(), paths.toMutableList())
            fm.beginTransaction().remove(holder).commitAllowingStateLoss()
        }
        holder.request = intent()
        fm.beginTransaction().add(holder, "matisse_result_holder").commitNowAllowingStateLoss()
    }

    /** A headless fragment that opens the gallery and receives its answer. */
    class ResultHolder : Fragment() {
        var request: Intent? = null
        var onResult: ((Intent?) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            request?.let { startActivityForResult(it, REQUEST_CODE) }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) onResult?.invoke(data)
        }

        companion object {
            const val REQUEST_CODE = 0x4d41
        }
    }
}
