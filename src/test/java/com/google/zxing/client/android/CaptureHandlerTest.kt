package com.google.zxing.client.android

import android.app.Activity
import android.graphics.Point
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.google.zxing.client.android.camera.CameraConfigurationManager
import com.google.zxing.client.android.camera.CameraManager
import com.google.zxing.client.android.decoder.Frame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Preview frames go to the decoders until one holds a code, which the screen hears on the main thread. */
@RunWith(RobolectricTestRunner::class)
class CaptureHandlerTest {

    @Test
    fun theFirstCodeInThePreviewReachesTheScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = CameraManager(activity)
        manager.openDriver(SurfaceView(activity).holder, CameraConfigurationManager.ICameraResolutionCall { Point(480, 640) })
        val heard = ArrayList<String>()
        val handler = CaptureHandler(manager, CaptureHandler.FrameTransform { Frame(it, 480, 640, 60, 140, 360, 360) },
            CaptureHandler.OnResultListener { heard.add(it) })
        // the device camera behind the manager
        val camera = CameraManager::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(manager) as Camera

        val blank = ByteArray(480 * 640 * 3 / 2) { 128.toByte() }
        val withCode = frameWithQr("STORE:42", 480, 640, 90, 170, 300)
        val end = System.currentTimeMillis() + 10_000
        var frames = 0
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            // the preview keeps running: frames without a code first, then the code comes into view
            shadowOf(camera).invokePreviewCallback(if (frames++ < 3) blank else withCode)
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("STORE:42", heard.firstOrNull())
        handler.quitSynchronously()
    }

    @Test
    fun aScanBoxOutsideAViewfinderStopsLookingAtTheTopOfItsTree() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // a frame of its own, as in a pop-up: no ViewfinderView and no content view above it
        val frame = FrameLayout(activity).apply { addView(ScanBoxView(activity)) }
        val size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        frame.measure(size, size)
        var failure: Throwable? = null
        // the layout runs on a thread of its own, so a walk that never ends can't hold up the tests
        val layout = Thread { failure = runCatching { frame.layout(0, 0, 300, 300) }.exceptionOrNull() }
            .apply { isDaemon = true; start(); join(5_000) }
        assertFalse("the layout never ends", layout.isAlive)
        assertTrue(failure is NoSuchElementException)
    }
}
