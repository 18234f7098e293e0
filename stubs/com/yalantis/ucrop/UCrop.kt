/*
 * Stand-in for UCrop (com.yalantis.ucrop): the served 2.2.0 is built on the old support library,
 * not AndroidX. The members the app calls. start() opens UCropActivity (also a stand-in here),
 * which crops the source image to the asked aspect ratio from its centre, at most maxBitmapSize
 * on a side, writes it to the destination and answers RESULT_OK with the output uri.
 */
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var options = Options()

    fun withOptions(options: Options): UCrop = apply { this.options = options }

    fun withAspectRatio(x: Float, y: Float): UCrop = apply { options.withAspectRatio(x, y) }

    fun getIntent(context: Context): Intent = Intent(context, UCropActivity::class.java)
        .putExtra(EXTRA_INPUT_URI, source)
        .putExtra(EXTRA_OUTPUT_URI, destination)
        .putExtra(EXTRA_ASPECT_RATIO_X, options.aspectX)
        .putExtra(EXTRA_ASPECT_RATIO_Y, options.aspectY)
        .putExtra(EXTRA_MAX_BITMAP_SIZE, options.maxBitmapSize)
        .putExtra(EXTRA_COMPRESSION_FORMAT_NAME, options.format.name)
        .putExtra(EXTRA_COMPRESSION_QUALITY, options.quality)

    fun start(activity: Activity) = activity.startActivityForResult(getIntent(activity), REQUEST_CROP)

    fun start(context: Context, fragment: Fragment) = fragment.startActivityForResult(getIntent(context), REQUEST_CROP)

    class Options {
        internal var format = Bitmap.CompressFormat.JPEG
        internal var quality = 90
        internal var maxBitmapSize = 0
        internal var aspectX = 0f
        internal var aspectY = 0f

        fun setCompressionFormat(format: Bitmap.CompressFormat) { this.format = format }
        fun setCompressionQuality(quality: Int) { this.quality = quality }
        fun setMaxBitmapSize(size: Int) { maxBitmapSize = size }
        fun withAspectRatio(x: Float, y: Float) { aspectX = x; aspectY = y }
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        const val EXTRA_MAX_BITMAP_SIZE = "com.yalantis.ucrop.MaxBitmapSize"
        const val EXTRA_COMPRESSION_FORMAT_NAME = "com.yalantis.ucrop.CompressionFormatName"
        const val EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        fun getError(intent: Intent): Throwable? = intent.getSerializableExtra(EXTRA_ERROR) as? Throwable
    }
}
