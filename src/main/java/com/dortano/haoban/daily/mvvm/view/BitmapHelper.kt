package com.dortano.haoban.daily.mvvm.view

import android.graphics.Bitmap

fun Bitmap.cropBitmap(): Bitmap {
    val xy = this.getWidth()
    val y = this.getHeight()
    // edgeSize is the smaller side: 100x300 becomes 100x100, while 300x100 keeps 300x100.
    val edgeSize = if (xy < y) xy else y
    // keeps the full width and cuts the height down to at most the width
    return Bitmap.createBitmap(this, 0, 0, xy, edgeSize)
}
