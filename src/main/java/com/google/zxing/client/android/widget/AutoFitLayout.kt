package com.google.zxing.client.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that takes the size it is given by [setSize] (the camera preview's size scaled to cover
 * the screen), whatever its parent offers; before that it measures as a plain frame.
 */
class AutoFitLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    private var fixedWidth = 0
    private var fixedHeight = 0

    fun setSize(width: Int, height: Int) {
        fixedWidth = width
        fixedHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fixedWidth > 0 && fixedHeight > 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
