package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewManager
import android.widget.FrameLayout
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.custom.ankoView

/**
 * A frame as tall as it is wide: its height is made equal to the width it is given.
 */
open class SquareLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}

/** The Anko form of [SquareLayout], with `lparams` for its children. */
open class _SquareLayout(ctx: Context) : _FrameLayout(ctx) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}

inline fun ViewManager.squareLayout(theme: Int = 0, init: _SquareLayout.() -> Unit = {}): _SquareLayout =
        ankoView({ _SquareLayout(it) }, theme, init)
