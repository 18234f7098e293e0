package com.dortano.haoban.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * A thin page-load bar: a track and a bar of [setProgressColor] that glides to each new
 * progress (0 to [max]) instead of jumping.
 */
class AnimateHorizontalProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shown = 0f
    private var animator: ValueAnimator? = null

    var max: Int = 100
    var progress: Int = 0
        private set
    private var progressColor = 0xFF448CFA.toInt()
    private var trackColor = 0x00000000

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    fun setTrackColor(color: Int) {
        trackColor = color
        invalidate()
    }

    fun setProgress(value: Int) {
        val target = value.coerceIn(0, max)
        progress = target
        animator?.cancel()
        if (target < shown || !isAttachedToWindow) {
            shown = target.toFloat()
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(shown, target.toFloat()).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                shown = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (trackColor != 0) {
            paint.color = trackColor
            canvas.drawRect(0f, 0f, w, h, paint)
        }
        paint.color = progressColor
        canvas.drawRect(0f, 0f, w * shown / max.coerceAtLeast(1), h, paint)
    }
}
