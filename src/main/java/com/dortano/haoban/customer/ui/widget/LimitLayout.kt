/*
 * A frame layout that clamps the measure specs it passes to its children at maximum sizes and
 * raises its own measured size to minimums. The limits are read from XML attributes once at
 * construction, stay public for later change, and are applied on each measure pass.
 */
package com.dortano.haoban.customer.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 限制 最大长宽 layout
 */
class LimitLayout @JvmOverloads @SuppressLint("ResourceType") constructor(context: Context,attributeSet: AttributeSet? = null):FrameLayout(context,attributeSet){

    var maxWidth = Integer.MAX_VALUE
    var maxHeight = Integer.MAX_VALUE
    /**
     * -1 means no minimum, so any measured size of zero or more passes the minimum check.
     */
    var minWidth = INVALIDATE_SIZE
    var minHeight = INVALIDATE_SIZE
    
    companion object {
        val ATTRS = intArrayOf(android.R.attr.maxWidth, android.R.attr.maxHeight,android.R.attr.minWidth,android.R.attr.minHeight)
        val INVALIDATE_SIZE = -1
    }
    init {
        context.obtainStyledAttributes(attributeSet, ATTRS).apply {
            maxWidth = getDimensionPixelSize(ATTRS.indexOf(android.R.attr.maxWidth),maxWidth)
            maxHeight = getDimensionPixelSize(ATTRS.indexOf(android.R.attr.maxHeight),maxHeight)
            minWidth = getDimensionPixelSize(ATTRS.indexOf(android.R.attr.minWidth),minWidth)
            minHeight = getDimensionPixelSize(ATTRS.indexOf(android.R.attr.minHeight),minHeight)
            // A minimum above its maximum is dropped: for example, minWidth 600 with maxWidth 400
            // becomes -1.
            minWidth = if (minWidth > maxWidth) INVALIDATE_SIZE else minWidth
            minHeight = if (minHeight > maxHeight) INVALIDATE_SIZE else minHeight
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width:Int = widthMeasureSpec
        var height:Int = heightMeasureSpec
        val curWidth = MeasureSpec.getSize(widthMeasureSpec)
        val curHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (curWidth > maxWidth){
            // Only the size is clamped and the mode is kept: for example, an AT_MOST 800 spec with
            // maxWidth 500 becomes AT_MOST 500.
            width = MeasureSpec.makeMeasureSpec(maxWidth,MeasureSpec.getMode(widthMeasureSpec))
        }
        if (curHeight > maxHeight){
            height = MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.getMode(heightMeasureSpec))
        }
        super.onMeasure(width, height)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        if (measuredWidth > minWidth && measuredHeight > minHeight){
            return
        }
        // Each axis below its minimum is raised to it: for example, a measured 120x40 with
        // minHeight 60 is set to 120x60.
        val w = if (measuredWidth < minWidth) minWidth else measuredWidth
        val h = if (measuredHeight < minHeight) minHeight else measuredHeight
        setMeasuredDimension(w,h)
    }
}
