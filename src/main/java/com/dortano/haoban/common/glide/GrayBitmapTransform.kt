/*
 * Renders images in grayscale for Glide by drawing the source through a zero-saturation color
 * matrix onto a pooled bitmap. The fixed ID bytes feed the disk cache key, so grayscale results
 * are cached apart from the originals.
 */
package com.dortano.haoban.common.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class GrayBitmapTransform : BitmapTransformation() {
    private val ID = "com.dortano.haoban.common.glide.GrayBitmapTransform"
    private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        // The output keeps the source size and ignores outWidth and outHeight. RGB_565 has no
        // alpha channel.
        val newBitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(newBitmap)
        val paint = Paint()
        val saturation = ColorMatrix()
        saturation.setSaturation(0F)
        paint.colorFilter = ColorMatrixColorFilter(saturation)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        // Detaches the bitmap from the canvas before it is handed back to Glide.
        canvas.setBitmap(null)
        return newBitmap
    }
}
