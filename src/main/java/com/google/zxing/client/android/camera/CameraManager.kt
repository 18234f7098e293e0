package com.google.zxing.client.android.camera

import android.content.Context
import android.graphics.Point
import android.hardware.Camera
import android.view.SurfaceHolder
import java.io.IOException

/**
 * Opens the back camera onto a surface, runs the preview, hands single preview frames to a
 * callback, and works the torch and zoom. The camera is the device's ([android.hardware.Camera]).
 */
@Suppress("DEPRECATION")
class CameraManager(context: Context) {

    val configManager = CameraConfigurationManager(context)

    private var camera: Camera? = null
    private var previewing = false

    val isOpen: Boolean
        @Synchronized get() = camera != null

    @Synchronized
    @Throws(IOException::class)
    fun openDriver(holder: SurfaceHolder, call: CameraConfigurationManager.ICameraResolutionCall) {
        var theCamera = camera
        if (theCamera == null) {
            theCamera = Camera.open() ?: throw IOException("Camera.open() failed to return object from driver")
            camera = theCamera
        }
        theCamera.setPreviewDisplay(holder)
        configManager.initFromCameraParameters(theCamera, call)
        try {
            configManager.setDesiredCameraParameters(theCamera)
        } catch (e: RuntimeException) {
            // Some drivers refuse the chosen size: keep theirs.
            configManager.cameraResolution = theCamera.parameters.previewSize.let { Point(it.width, it.height) }
            configManager.setDesiredCameraParameters(theCamera)
        }
    }

    @Synchronized
    fun closeDriver() {
        camera?.let {
            stopPreview()
            it.release()
        }
        camera = null
    }

    @Synchronized
    fun startPreview() {
        val theCamera = camera
        if (theCamera != null && !previewing) {
            theCamera.startPreview()
            previewing = true
        }
    }

    @Synchronized
    fun stopPreview() {
        val theCamera = camera
        if (theCamera != null && previewing) {
            theCamera.setOneShotPreviewCallback(null)
            theCamera.stopPreview()
            previewing = false
        }
    }

    /** The next preview frame (and only that one) goes to [callback]. */
    @Synchronized
    fun setOneShotPreviewCallback(callback: Camera.PreviewCallback) {
        val theCamera = camera
        if (theCamera != null && previewing) {
            theCamera.setOneShotPreviewCallback(callback)
        }
    }

    @Synchronized
    fun setTorch(on: Boolean) {
        val theCamera = camera ?: return
        val parameters = theCamera.parameters
        val mode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        if (mode in parameters.supportedFlashModes.orEmpty()) {
            parameters.flashMode = mode
            theCamera.parameters = parameters
        }
    }

    /** Zooms in (step > 0) or out (step < 0) by [step] of the camera's zoom steps. */
    @Synchronized
    fun updateCameraZoom(step: Int) {
        val theCamera = camera ?: return
        val parameters = theCamera.parameters
        if (!parameters.isZoomSupported) return
        parameters.zoom = (parameters.zoom + step).coerceIn(0, parameters.maxZoom)
        theCamera.parameters = parameters
    }
}
