package com.google.zxing.client.android.camera

import android.content.Context
import android.graphics.Point
import android.hardware.Camera
import android.view.WindowManager
import kotlin.math.abs

/**
 * Picks the camera's preview size: the supported size (landscape, as the sensor gives it) whose
 * shape is nearest the on-screen preview's, preferring larger ones.
 * [cameraResolution] is that size; [previewSizeOnScreen] the size of the view it is shown in, as
 * the resolution callback reports it.
 */
@Suppress("DEPRECATION")
class CameraConfigurationManager(private val context: Context) {

    /** Asked for the on-screen size the preview must cover, given the camera's resolution. */
    fun interface ICameraResolutionCall {
        fun getPreviewSize(cameraResolution: Point): Point

        /** The screen size to fit to; null means the display's. */
        fun getScreenSize(): Point? = null
    }

    var cameraResolution: Point = Point()
        internal set
    var previewSizeOnScreen: Point = Point()
        private set

    internal fun initFromCameraParameters(camera: Camera, call: ICameraResolutionCall?) {
        val screen = call?.getScreenSize() ?: displaySize()
        // The sensor is landscape: compare with the screen turned on its side.
        val wanted = Point(maxOf(screen.x, screen.y), minOf(screen.x, screen.y))
        val sizes = camera.parameters.supportedPreviewSizes.orEmpty()
        val best = sizes.maxWithOrNull(compareBy<Camera.Size>(
            { -abs(it.width.toFloat() / it.height - wanted.x.toFloat() / wanted.y.coerceAtLeast(1)) },
            { it.width * it.height }
        ))
        cameraResolution = if (best != null) Point(best.width, best.height) else camera.parameters.previewSize.let { Point(it.width, it.height) }
        previewSizeOnScreen = call?.getPreviewSize(cameraResolution) ?: screen
    }

    internal fun setDesiredCameraParameters(camera: Camera) {
        val parameters = camera.parameters
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y)
        if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE in parameters.supportedFocusModes.orEmpty()) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        camera.parameters = parameters
        camera.setDisplayOrientation(90)
    }

    private fun displaySize(): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return Point().also { wm.defaultDisplay.getSize(it) }
    }
}
