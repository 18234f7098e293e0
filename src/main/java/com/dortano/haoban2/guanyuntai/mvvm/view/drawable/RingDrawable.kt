/*
 * Draws a circular progress ring: a full c8_color track and a colored arc whose sweep is
 * animatePercent of a whole circle. start() runs mObjectAnimatorAngle, which moves animatePercent
 * linearly from 0 to percent. Each value the animator sets invalidates the drawable, so the arc
 * grows frame by frame, and stop() cancels the animator. The isRunning flag makes repeated start
 * or stop calls return early.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.drawable

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

import androidx.core.content.res.ResourcesCompat

import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.dimen
import com.dortano.haoban2.guanyuntai.R

/**
 * 百分比环Drawable
 */
class RingDrawable(private val progressColor: Int, private val percent: Float) : Drawable(),
        Animatable {

    // Animated by mObjectAnimatorAngle through its "animatePercent" property name
    var animatePercent = 0f
        set(value) {
            field = value
            // invalidateSelf asks the drawable's callback to redraw, so each animator frame shows
            // the new sweep.
            invalidateSelf()
        }

    private val backgroundPaint = Paint().apply {
        color = ResourcesCompat.getColor(HBApp.resources, R.color.c8_color, null)
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = HBApp.dimen(R.dimen.size_8).toFloat()
    }

    private val foregroundPaint = Paint().apply {
        color = progressColor
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = HBApp.dimen(R.dimen.size_8).toFloat()
    }

    private val mBounds = RectF()

    /**
     * ObjectAnimator finds the setter through the "animatePercent" name, so renaming that property
     * stops the arc from moving. No duration is set, so the animator's default is used.
     */
    val mObjectAnimatorAngle = ObjectAnimator.ofFloat(this, "animatePercent", 0f, percent).apply {
        interpolator = LinearInterpolator()
    }

    override fun draw(canvas: Canvas) {
        // Each edge is inset by half of size_10, so the size_8 stroke, centered on the arc path,
        // stays inside the bounds.
        mBounds.left = bounds.left.toFloat() + HBApp.dimen(R.dimen.size_10).toFloat() / 2
        mBounds.right = bounds.right.toFloat() - HBApp.dimen(R.dimen.size_10).toFloat() / 2
        mBounds.top = bounds.top.toFloat() + HBApp.dimen(R.dimen.size_10).toFloat() / 2
        mBounds.bottom = bounds.bottom.toFloat() - HBApp.dimen(R.dimen.size_10).toFloat() / 2

        canvas.drawArc(RectF(mBounds), 0f, 360f, false, backgroundPaint)
        // The sweep starts at 90°, the bottom of the ring, because Android angles run clockwise
        // from three o'clock. For example, animatePercent 0.25 sweeps 90° from the bottom to the
        // left side.
        canvas.drawArc(RectF(mBounds), 90f, animatePercent * 360f, false, foregroundPaint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and the color filter are applied only to the track paint; the progress arc keeps
        // foregroundPaint's settings.
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
    }

    private var isRunning = false

    override fun isRunning(): Boolean {
        return isRunning
    }

    override fun start() {
        if (isRunning) {
            return
        }
        // Nothing resets this flag when the animator ends by itself, so start() does nothing again
        // until stop() is called.
        isRunning = true
        mObjectAnimatorAngle.start()
        invalidateSelf()
    }

    override fun stop() {
        if (!isRunning) {
            return
        }
        isRunning = false
        mObjectAnimatorAngle.cancel()
        invalidateSelf()
    }
}
