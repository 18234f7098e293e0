/*
 * Draws a solid bar that starts at the left edge of its bounds and spans their full height. Its
 * length is percent times the size_40 dimension and ignores bounds.right.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.drawable

import android.animation.TimeAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.dimen
import com.dortano.haoban2.guanyuntai.R

class PercentDrawable(color: Int, private val percent: Float) : Drawable(), Animatable, TimeAnimator.TimeListener {

    private val mPaint = Paint().apply {
        this.color = color
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        // With FILL_AND_STROKE, the stroke adds half its width on every side, so the bar reaches
        // slightly past the computed rectangle.
        strokeWidth = HBApp.dimen(R.dimen.size_3).toFloat()
    }

    override fun start() {
    }

    override fun stop() {
    }

    override fun isRunning(): Boolean {
        return false
    }

    override fun draw(canvas: Canvas) {
        // A percent of zero or less draws nothing. For example, percent 0.5 gives a bar half of
        // size_40 long, and a percent above 1 makes it longer than size_40.
        if (percent > 0) {
            canvas.drawRect(
                RectF(
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.left + HBApp.dimen(R.dimen.size_40) * percent,
                    bounds.bottom.toFloat()
                ), mPaint
            )
        }
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // TRANSPARENT is reported whatever the paint's color or alpha.
        return PixelFormat.TRANSPARENT
    }

    override fun onTimeUpdate(animation: TimeAnimator?, totalTime: Long, deltaTime: Long) {

    }
}
