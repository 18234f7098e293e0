/*
 * Runs one ZXing pass over the clamped scan-box crop of a frame and reports to the shared
 * ResultCallback, either the decoded text with its format name or an empty result. Every task uses
 * one reader held in the companion: init builds it once with HINTS, quit drops it, and run reports
 * empty while no reader exists. Tasks for different frames may run on different pool threads at
 * once, so each decode locks the reader.
 */
package com.google.zxing.client.android.decoder

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Decodes the scan-box part of a frame with ZXing (QR codes and the usual 1D codes) and reports to
 * the callback. [init] readies the reader before the first frame; [quit] lets it go.
 */
class ZXingDecodeTask(private val frame: Frame, private val callback: ResultCallback) : Runnable {

    companion object {
        /**
         * The one reader for every task; it is read and written only through the synchronized
         * companion methods.
         */
        private var reader: MultiFormatReader? = null

        /**
         * ZbarDecoderTask also uses these hints and adds TRY_HARDER to them.
         */
        internal val HINTS: Map<DecodeHintType, Any> = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(
                BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.ITF, BarcodeFormat.DATA_MATRIX
            ),
            DecodeHintType.CHARACTER_SET to "UTF-8"
        )

        @JvmStatic
        @Synchronized
        fun init() {
            // Repeated calls keep the existing reader, so its hints are set only once.
            if (reader == null) reader = MultiFormatReader().apply { setHints(HINTS) }
        }

        @JvmStatic
        @Synchronized
        fun quit() {
            reader = null
        }

        @Synchronized
        private fun reader(): MultiFormatReader? = reader
    }

    override fun run() {
        // Read once into a local, so a quit during this run doesn't change the reader the run
        // works with.
        val reader = reader()
        if (reader == null) {
            callback.empty()
            return
        }
        // The crop is clamped so the luminance source gets a rectangle that lies inside the frame.
        val (l, t, w, h) = frame.clampedCrop().toList()
        val text = try {
            val source = PlanarYUVLuminanceSource(frame.data, frame.width, frame.height, l, t, w, h, false)
            // Locked because the shared reader keeps state between decodeWithState and reset, and
            // two threads may decode at once.
            synchronized(reader) {
                try {
                    reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
                } finally {
                    // In finally, so the reader's state is cleared even when no code is found and
                    // decoding throws.
                    reader.reset()
                }
            }
        } catch (e: Exception) {
            // Any exception, including the one thrown when nothing is found, counts as an empty
            // report.
            null
        }
        if (text != null) callback.result(text.text, text.barcodeFormat.name) else callback.empty()
    }
}
