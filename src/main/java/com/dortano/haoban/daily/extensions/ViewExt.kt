/*
 * Draws a view into a newly allocated bitmap through a Canvas; the WebView variant sizes the
 * bitmap to the density-scaled content height instead of the view height. Both need a laid-out
 * view, because a zero width or height makes Bitmap.createBitmap throw.
 */
package com.dortano.haoban.daily.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import com.tencent.smtt.sdk.WebView

fun View.createImage(): Bitmap {
    val image = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(image)
    this.draw(canvas)
    return image
}

fun WebView.captureWebView(): Bitmap {
    val cacheBitmap = Bitmap.createBitmap(
        this.width,
        (this.contentHeight * this.resources.displayMetrics.density + 0.5).toInt(),
        Bitmap.Config.RGB_565
    )
    val canvas = Canvas(cacheBitmap)
    this.draw(canvas)
    return cacheBitmap
}
