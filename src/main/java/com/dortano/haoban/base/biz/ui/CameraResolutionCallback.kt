/*
 * Scales the camera resolution to cover the stored preview size, applies the result to the
 * autoFitLayout view, and logs the laid-out view bounds just before the next draw.
 */
package com.dortano.haoban.base.biz.ui

import android.graphics.Point

import androidx.core.view.doOnPreDraw

import com.dortano.haoban.base.R
import com.google.zxing.client.android.camera.CameraConfigurationManager
import com.google.zxing.client.android.widget.AutoFitLayout

import kotlin.math.roundToInt

class CameraResolutionCallback(val activity: CaptureActivity, private val previewSize: Point) :
  CameraConfigurationManager.ICameraResolutionCall {
  override fun getPreviewSize(cr: Point): Point {
    // 获取设备分辨率
    val w = previewSize.x.toFloat()
    val h = previewSize.y.toFloat()

    // 获取相机设定的分辨率
    val cw = cr.y.toFloat()
    // Camera width and height are read swapped, so a 1280x720 camera resolution is treated as 720
    // wide by 1280 tall.
    val ch = cr.x.toFloat()

    // 双向最大可放大倍率 取最大的
    val scale = Math.max(w/cw, h/ch)

    val result = Point((cw * scale).roundToInt(), (ch * scale).roundToInt())

    println("display = [${w.toInt()},${h.toInt()}]")
    println("camera = [${cw.toInt()},${ch.toInt()}]")
    println("max = $scale , [${result.x},${result.y}]")

    val autoFitLayout: AutoFitLayout = activity.findViewById(R.id.autoFitLayout)
    autoFitLayout.setSize(result.x, result.y)

    val target: AutoFitLayout = activity.findViewById(R.id.autoFitLayout)
    // Runs once at the next pre-draw, after setSize has gone through layout.
    target.doOnPreDraw {
      PreviewSizePreDrawRunnable(it, this).run()
    }

    return result
  }

  override fun getScreenSize(): Point {
    return this.previewSize
  }
}
