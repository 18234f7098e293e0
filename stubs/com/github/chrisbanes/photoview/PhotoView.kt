// Replaces PhotoView (com.github.chrisbanes.photoview), which the registry does not serve:
// the members the image viewer calls. An ImageView that fits its picture, zooms in and out on a
// double tap and reports single taps on the picture as fractions of its width and height.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

fun interface OnPhotoTapListener {
    /** [x] and [y] are where the picture was tapped, from 0 to 1 across its width and height. */
    fun onPhotoTap(view: ImageView, x: Float, y: Float)
}

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatImageView(context, attrs) {

    private var photoTapListener: OnPhotoTapListener? = null
    private var zoomed = false

    var scale: Float = 1f
        private set

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val rect = displayRect() ?: return false
            if (!rect.contains(e.x, e.y)) return false
            photoTapListener?.onPhotoTap(this@PhotoView, (e.x - rect.left) / rect.width(), (e.y - rect.top) / rect.height())
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoomed = !zoomed
            scale = if (zoomed) 2f else 1f
            applyMatrix(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            performLongClick()
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        photoTapListener = listener
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        applyMatrix(width / 2f, height / 2f)
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        scale = 1f
        zoomed = false
        applyMatrix(width / 2f, height / 2f)
    }

    private fun baseMatrix(): Matrix? {
        val d = drawable ?: return null
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return null
        return Matrix().apply {
            setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                    RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        }
    }

    private fun applyMatrix(px: Float, py: Float) {
        val m = baseMatrix() ?: return
        if (scale != 1f) m.postScale(scale, scale, px, py)
        imageMatrix = m
    }

    /** Where the picture is drawn in this view, or null before it has a size or a picture. */
    fun displayRect(): RectF? {
        val d = drawable ?: return null
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        (baseMatrix()?.also { if (scale != 1f) it.postScale(scale, scale, width / 2f, height / 2f) } ?: return null).mapRect(rect)
        return rect
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return detector.onTouchEvent(event) || super.onTouchEvent(event)
    }
}
