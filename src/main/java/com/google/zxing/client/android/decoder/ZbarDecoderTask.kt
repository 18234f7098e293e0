package com.google.zxing.client.android.decoder

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.GlobalHistogramBinarizer

/**
 * The second decoder on each frame. The ZBar native library is not to be had here, so this pass
 * is done with ZXing too, the way ZBar complemented it: over the whole frame rather than the scan
 * box, with the other binarizer, trying harder and also on the inverted image (light codes on
 * dark).
 */
class ZbarDecoderTask(private val frame: Frame, private val callback: ResultCallback) : Runnable {

    companion object {
        private var running = false

        @JvmStatic
        @Synchronized
        fun init() {
            running = true
        }

        @JvmStatic
        @Synchronized
        fun quit() {
            running = false
        }

        @Synchronized
        private fun isRunning() = running
    }

    override fun run() {
        if (!isRunning()) {
            callback.empty()
            return
        }
        val reader = MultiFormatReader().apply {
            setHints(ZXingDecodeTask.HINTS + (DecodeHintType.TRY_HARDER to true))
        }
        val source = PlanarYUVLuminanceSource(frame.data, frame.width, frame.height, 0, 0, frame.width, frame.height, false)
        val result = listOf(source, source.invert()).asSequence().mapNotNull {
            try {
                reader.decodeWithState(BinaryBitmap(GlobalHistogramBinarizer(it)))
            } catch (e: Exception) {
                null
            } finally {
                reader.reset()
            }
        }.firstOrNull()
        if (result != null) callback.result(result.text, result.barcodeFormat.name) else callback.empty()
    }
}
