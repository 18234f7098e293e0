package com.google.zxing.client.android

import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.decoder.Frame
import com.google.zxing.client.android.decoder.ResultCallback
import com.google.zxing.client.android.decoder.ZXingDecodeTask
import com.google.zxing.client.android.decoder.ZbarDecoderTask
import com.google.zxing.client.android.utils.ByteUtils
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** A grey NV21 frame of [w] x [h] with [text] as a QR code of [size] px at ([x], [y]). */
internal fun frameWithQr(text: String, w: Int, h: Int, x: Int, y: Int, size: Int, inverted: Boolean = false): ByteArray {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
    val data = ByteArray(w * h * 3 / 2) { 128.toByte() }
    for (j in 0 until h) for (i in 0 until w) data[j * w + i] = if (inverted) 0 else 255.toByte()
    for (j in 0 until size) for (i in 0 until size) {
        val dark = matrix.get(i, j) != inverted
        data[(y + j) * w + x + i] = if (dark) 0 else 255.toByte()
    }
    return data
}

/** A camera frame holding a QR code is decoded for real, inside the scan box. */
class QrDecodeTest {

    private class Answer : ResultCallback() {
        val results = ArrayList<String>()
        var empties = 0
        override fun onResult(result: String, format: String) { results.add("$format:$result") }
        override fun onEmpty() { empties++ }
    }

    @Test
    fun theCodeInTheScanBoxIsRead() {
        val data = frameWithQr("https://example.invalid/store/42", 480, 640, 90, 170, 300)
        ZXingDecodeTask.init()
        ZbarDecoderTask.init()
        val answer = Answer()
        val frame = Frame(data, 480, 640, 60, 140, 360, 360)
        ZXingDecodeTask(frame, answer).run()
        ZbarDecoderTask(frame, answer).run()
        // both decoders read it; the screen hears it once
        assertEquals(listOf("QR_CODE:https://example.invalid/store/42"), answer.results)
        assertEquals(0, answer.empties)
        ZXingDecodeTask.quit()
        ZbarDecoderTask.quit()
    }

    @Test
    fun aFrameWithoutACodeAsksForTheNextOneOnce() {
        ZXingDecodeTask.init()
        ZbarDecoderTask.init()
        val answer = Answer()
        val frame = Frame(ByteArray(320 * 240 * 3 / 2) { 128.toByte() }, 320, 240, 0, 0, 320, 240)
        ZXingDecodeTask(frame, answer).run()
        ZbarDecoderTask(frame, answer).run()
        assertEquals(emptyList<String>(), answer.results)
        assertEquals(1, answer.empties)
    }

    @Test
    fun theSecondDecoderReadsLightCodesOnDarkAndCodesOutsideTheBox() {
        ZXingDecodeTask.init()
        ZbarDecoderTask.init()
        val data = frameWithQr("HB-0001", 400, 400, 40, 40, 240, inverted = true)
        val answer = Answer()
        // the scan box misses the code: the first decoder finds nothing, the second reads it
        val frame = Frame(data, 400, 400, 300, 300, 100, 100)
        ZXingDecodeTask(frame, answer).run()
        ZbarDecoderTask(frame, answer).run()
        assertEquals(listOf("QR_CODE:HB-0001"), answer.results)
    }

    @Test
    fun previewFramesAreTurnedUpright() {
        // 4x2 luminance, rotated 90 degrees clockwise into 2x4
        val y = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        val nv21 = y + byteArrayOf(9, 10, 11, 12)
        val r = ByteUtils.rotateNV21(nv21, 4, 2, 90)
        assertArrayEquals(byteArrayOf(5, 1, 6, 2, 7, 3, 8, 4), r.copyOf(8))
    }
}
