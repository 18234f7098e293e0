/*
 * When run, opens the camera driver on the given surface holder through the activity's openDriver.
 */
package com.dortano.haoban.base.biz.ui

import android.view.SurfaceHolder
import android.view.View

class InitCameraPreDrawRunnable(
  private val target: View,
  private val activity: CaptureActivity,
  private val surfaceHolder: SurfaceHolder) : Runnable {
  override fun run() {
    activity.openDriver(surfaceHolder)
  }
}
