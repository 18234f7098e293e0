/*
 * Crops very tall images for Glide to a centered band with a 9:21 width-to-height ratio. Images
 * that are not tall enough pass through unchanged.
 */
package com.dortano.haoban.common.glide

import android.graphics.Bitmap

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class MessageImageTransformation : BitmapTransformation() {
    private val ID = "com.bumptech.glide.load.resource.bitmap.MessageImageTransformation"
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division: a 100x299 image gives 2 and is returned as is, while a 100x300 image
        // gives 3 and is cropped.
        val ratio = toTransform.height / toTransform.width
        if (ratio <= 2) return toTransform
        // For a 100x300 image, height is 2100/9 = 233 and the crop starts at y = (300-233)/2 = 33.
        val height = toTransform.width * 21 / 9
        return Bitmap.createBitmap(toTransform, 0, (toTransform.height - height) / 2, toTransform.width, height)
    }
}
