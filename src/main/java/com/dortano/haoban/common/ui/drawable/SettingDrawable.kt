/*
 * Fills a fixed black figure laid out on a 1024 by 1024 unit grid and scaled to the drawable's
 * current bounds. Each draw call runs the same cycle for two shapes: it builds the shape into
 * mPath in grid units, copies it through mFinalPathMatrix into mRenderPath, and fills mRenderPath
 * with mFillPaint. The paths and the matrix are reset before each shape, so nothing carries over
 * between shapes or between frames.
 */
package com.dortano.haoban.common.ui.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SettingDrawable : Drawable() {
    /**
     * Holds the current shape in unscaled grid units and is rebuilt from scratch for each shape.
     */
    val mPath = Path()
    /**
     * Receives the scaled copy of mPath and is the only path passed to the canvas.
     */
    val mRenderPath = Path()
    var mFillPaint = Paint(ANTI_ALIAS_FLAG)
    val mFinalPathMatrix = Matrix()
    /**
     * Each call rebuilds the matrix from identity and rescales it, so the path follows the current
     * bounds. For example, 512x512 bounds give sx = sy = 0.5.
     */
    override fun draw(canvas: Canvas) {
        // Scale factors that map the path coordinates onto the drawable's bounds
        val sx = bounds.width() / 1024f
        // Width and height scale independently, so bounds that are not square stretch the figure:
        // 200x100 bounds give sx ≈ 0.195 and sy ≈ 0.098.
        val sy = bounds.height() / 1024f
        mPath.reset()
        mRenderPath.reset()
        mFinalPathMatrix.setValues(floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f))
        mFinalPathMatrix.postScale(sx, sy)
        mPath.moveTo(330.752f, 524.8f)
        mPath.rCubicTo(0.0f, 101.888f, 83.456f, 185.344f, 185.344f, 185.344f)
        mPath.rCubicTo(101.888f, 0.0f, 185.344f, -83.456f, 185.344f, -185.344f)
        mPath.rCubicTo(0.0f, -101.888f, -83.456f, -185.344f, -185.344f, -185.344f)
        mPath.rCubicTo(-102.4f, 0.0f, -185.344f, 83.456f, -185.344f, 185.344f)
        mPath.close()
        // close() returns the current point to the contour start, so this moveTo re-anchors there
        // and the rMoveTo below lands on (612.352, 524.8), where the inner curve starts.
        mPath.moveTo(330.752f, 524.8f)
        mPath.rMoveTo(281.6f, 0.0f)
        // This inner contour runs in the opposite direction to the outer one, so under the path's
        // default winding fill it cuts a hole.
        mPath.rCubicTo(0.0f, 53.248f, -43.52f, 96.768f, -96.768f, 96.768f)
        mPath.rCubicTo(-53.247986f, 0.0f, -96.768f, -43.52f, -96.768f, -96.768f)
        mPath.rCubicTo(0.0f, -53.247986f, 43.52f, -96.768f, 96.768f, -96.768f)
        mPath.rCubicTo(53.248016f, 0.0f, 96.768f, 43.52f, 96.768f, 96.768f)
        mPath.close()
        mPath.moveTo(612.35205f, 524.8f)
        // addPath applies the scale while copying, so mPath itself stays in grid units.
        mRenderPath.addPath(mPath, mFinalPathMatrix)
        mFillPaint.style = Paint.Style.FILL
        mFillPaint.isAntiAlias = true
        mFillPaint.color = Color.BLACK
        // The paint settings above persist into the second fill, and resetting mPath here keeps
        // the first shape out of the second.
        canvas.drawPath(mRenderPath, mFillPaint); mPath.reset()
        mRenderPath.reset()
        mFinalPathMatrix.setValues(floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f))
        mFinalPathMatrix.postScale(sx, sy)
        mPath.moveTo(942.08f, 241.152f)
        mPath.lineTo(535.04f, 6.656f)
        mPath.rCubicTo(-12.288f, -6.656f, -26.624f, -6.656f, -38.912f, 0.0f)
        mPath.lineTo(89.088f, 241.152f)
        mPath.rCubicTo(-12.288f, 6.656f, -19.456f, 19.968f, -19.456f, 33.792f)
        mPath.rLineTo(0.0f, 470.016f)
        mPath.rCubicTo(0.0f, 13.824f, 7.168f, 26.624f, 19.456f, 33.792f)
        mPath.lineTo(496.128f, 1013.76f)
        mPath.rCubicTo(6.144f, 3.584f, 12.8f, 5.12f, 19.456f, 5.12f)
        mPath.rCubicTo(6.656006f, 0.0f, 13.312f, -1.536f, 19.456f, -5.12f)
        mPath.rLineTo(407.04f, -235.008f)
        mPath.rCubicTo(12.288f, -6.656f, 19.456f, -19.968f, 19.456f, -33.792f)
        mPath.lineTo(961.53595f, 274.944f)
        mPath.rCubicTo(-0.512f, -13.824f, -7.68f, -26.624f, -19.456f, -33.792f)
        mPath.close()
        mPath.moveTo(942.08f, 241.152f)
        // Moves to (884.224, 722.432), where the inner outline starts; it winds opposite to the
        // outer outline, so it also leaves a hole.
        mPath.rMoveTo(-57.856f, 481.28f)
        mPath.rLineTo(-368.128f, 212.48f)
        mPath.rLineTo(-368.128f, -212.48f)
        mPath.rLineTo(0.0f, -424.96f)
        mPath.rLineTo(367.616f, -212.48f)
        mPath.rLineTo(368.128f, 212.48f)
        mPath.rLineTo(0.0f, 424.96f)
        mPath.rLineTo(0.512f, 0.0f)
        mPath.close()
        mPath.moveTo(884.224f, 722.432f)
        mRenderPath.addPath(mPath, mFinalPathMatrix)
        canvas.drawPath(mRenderPath, mFillPaint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
