package com.dortano.haoban.common.tools.zxing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object ZXingUtils {

    /**
     * A QR code of [text], [width] x [height] pixels, black on white, with [logo] (when given)
     * drawn at its centre over a fifth of its width. Null for empty text or text that can't be
     * encoded.
     */
    @JvmStatic
    fun createImage(text: String?, width: Int, height: Int, logo: Bitmap?): Bitmap? {
        if (text.isNullOrEmpty() || width <= 0 || height <= 0) return null
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "utf-8",
                // A logo hides part of the code, so it needs the highest error correction.
                EncodeHintType.ERROR_CORRECTION to if (logo != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M,
                EncodeHintType.MARGIN to 1
            )
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            if (logo != null) addLogo(bitmap, logo) else bitmap
        } catch (e: Exception) {
            null
        }
    }

    private fun addLogo(src: Bitmap, logo: Bitmap): Bitmap {
        val size = src.width / 5
        val scaled = Bitmap.createScaledBitmap(logo, size, size * logo.height / maxOf(1, logo.width), true)
        val canvas = Canvas(src)
        canvas.drawBitmap(scaled, (src.width - scaled.width) / 2f, (src.height - scaled.height) / 2f, null)
        return src
    }
}
