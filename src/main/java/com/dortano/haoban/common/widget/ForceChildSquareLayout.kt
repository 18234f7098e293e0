package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that is as tall as the width it is given, and makes each child fill that square
 * (whatever the child's own layout size).
 */
open class ForceChildSquareLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val square = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        super.onMeasure(square, square)
        for (i in 0 until childCount) {
            getChildAt(i).measure(square, square)
        }
    }
}
