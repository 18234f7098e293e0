// Replaces AndroidSwipeLayout (com.daimajia.swipe), which the registry does not serve: a row whose
// surface (its last child) slides left to show the actions (its first child) underneath; open()
// and close() do the same by code.
package com.daimajia.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

open class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    enum class Status { Open, Close }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startOffset = 0f
    private var dragging = false

    val surfaceView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    val bottomView: View? get() = if (childCount > 1) getChildAt(0) else null

    val openStatus: Status get() = if ((surfaceView?.translationX ?: 0f) < 0f) Status.Open else Status.Close

    private fun maxOffset(): Float = (bottomView?.width ?: 0).toFloat()

    fun open() {
        surfaceView?.animate()?.translationX(-maxOffset())?.setDuration(150)?.start()
    }

    fun close() {
        surfaceView?.animate()?.translationX(0f)?.setDuration(150)?.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startOffset = surfaceView?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val surface = surfaceView ?: return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                surface.translationX = (startOffset + ev.x - downX).coerceIn(-maxOffset(), 0f)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (surface.translationX < -maxOffset() / 2) open() else close()
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(ev)
    }
}
