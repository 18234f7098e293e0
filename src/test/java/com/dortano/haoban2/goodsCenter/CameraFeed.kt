package com.dortano.haoban2.goodsCenter

import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import com.dortano.haoban.base.biz.ui.CaptureActivity
import com.dortano.haoban.common.test.all
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.camera.CameraManager
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Shadows.shadowOf

/**
 * Plays the camera for a scanner screen under Robolectric: creates its preview surface (Robolectric's
 * SurfaceView never does) and hands the opened camera one preview frame (NV21, in the camera's own
 * size) holding a QR code of [text] in its middle. Decoding then runs as on a device.
 */
object CameraFeed {

    fun show(act: CaptureActivity, text: String) {
        val root = act.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val surface = all(root, SurfaceView::class.java).first()
        shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }

        // the screen's camera (its own fields: the camera is a device, not something a test can be handed)
        val manager = (CaptureActivity::class.java.getDeclaredField("cameraManager\$delegate").apply { isAccessible = true }
            .get(act) as Lazy<*>).value as CameraManager
        val camera = CameraManager::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(manager) as Camera
        val w = manager.configManager.cameraResolution.x
        val h = manager.configManager.cameraResolution.y
        shadowOf(camera).invokePreviewCallback(frame(text, w, h))
    }

    private fun frame(text: String, w: Int, h: Int): ByteArray {
        val side = minOf(w, h) * 2 / 5
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val data = ByteArray(w * h * 3 / 2) { 0x80.toByte() }
        for (y in 0 until h) for (x in 0 until w) {
            val qx = x - (w - side) / 2
            val qy = y - (h - side) / 2
            val black = qx in 0 until m.width && qy in 0 until m.height && m.get(qx, qy)
            data[y * w + x] = if (black) 0 else 0xFF.toByte()
        }
        return data
    }
}
