/*
 * Logs the width, height and left/top position of the preview surface, the viewfinder and the
 * target view. CameraResolutionCallback runs it before the next draw after resizing autoFitLayout,
 * so the values show the layout that size produced.
 */
package com.dortano.haoban.base.biz.ui

import android.view.SurfaceView
import android.view.View

import com.dortano.haoban.base.R
import com.google.zxing.client.android.ViewfinderView

class PreviewSizePreDrawRunnable(
  private val target: View,
  private val callback: CameraResolutionCallback
) : Runnable {
  override fun run() {

    val previewView: SurfaceView = callback.activity.findViewById(R.id.preview_view)
    println("v1 width = ${previewView.width},height = ${previewView.height},left = ${previewView.left},top = ${previewView.top}")

    val scanArea: ViewfinderView = callback.activity.viewfinderView
    println("v2 width = ${scanArea.width},height = ${scanArea.height},left = ${scanArea.left},top = ${scanArea.top}")

    println("v3 width = ${target.width},height = ${target.height},left = ${target.left},top = ${target.top}")
  }
}
