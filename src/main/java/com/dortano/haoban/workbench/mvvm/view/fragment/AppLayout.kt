package com.dortano.haoban.workbench.mvvm.view.fragment

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

/**
 * An app tile: the icon (first child) kept square at half the tile's width, its name below,
 * centred.
 */
class AppLayout(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val icon = getChildAt(0)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val side = width / 2
        if (icon != null && side > 0 && (icon.layoutParams?.width != side || icon.layoutParams?.height != side)) {
            icon.layoutParams = (icon.layoutParams as? LayoutParams ?: LayoutParams(side, side)).apply {
                this.width = side
                this.height = side
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
