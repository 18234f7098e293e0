/* Stand-in for UCrop's crop screen (see UCrop.kt): crops at once and answers. */
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

/**
 * Unlike UCrop's own screen, which lets the user move and zoom the image before cropping, this
 * stub shows nothing: it crops the centre at once, and its result carries only the output uri.
 */
class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val output = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        try {
            val source = contentResolver.openInputStream(input!!).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("not an image: $input")
            val cropped = crop(source,
                intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                intent.getIntExtra(UCrop.EXTRA_MAX_BITMAP_SIZE, 0))
            val format = Bitmap.CompressFormat.valueOf(intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME) ?: "JPEG")
            (if (output!!.scheme == "file") java.io.FileOutputStream(output.path) else contentResolver.openOutputStream(output)).use { cropped.compress(format, intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90), it) }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }

    companion object {
        /** The largest centred part of [src] with the ratio x:y (all of it when no ratio), scaled to at most [max] a side. */
        fun crop(src: Bitmap, x: Float, y: Float, max: Int): Bitmap {
            var w = src.width
            var h = src.height
            if (x > 0 && y > 0) {
                if (w * y > h * x) w = (h * x / y).toInt() else h = (w * y / x).toInt()
            }
            var out = Bitmap.createBitmap(src, (src.width - w) / 2, (src.height - h) / 2, w, h)
            if (max > 0 && (w > max || h > max)) {
                val scale = max.toFloat() / maxOf(w, h)
                out = Bitmap.createScaledBitmap(out, maxOf(1, (w * scale).toInt()), maxOf(1, (h * scale).toInt()), true)
            }
            return out
        }
    }
}
