/*
 * Turns a raw touch stream into hold-to-talk events. ACTION_DOWN copies the event and schedules
 * the long-press runnable on the main looper. A move past the touch slop starts scrolling and
 * cancels a long press that has not yet fired. Up or cancel clears the timer and reports
 * onLongPressUp only if the long press fired. A move arriving before any down is ignored.
 */
package com.dortano.haoban.message

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * The hold-to-talk gesture: like android's GestureDetector it reports down, long press and scroll,
 * but scrolls keep coming after the long press (to slide up and cancel), and lifting the finger after
 * a long press is reported as [SimpleOnGestureListener.onLongPressUp].
 */
class GestureDetector(context: Context, private val listener: SimpleOnGestureListener) {

    open class SimpleOnGestureListener {
        open fun onDown(e: MotionEvent?): Boolean = false

        open fun onLongPress(e: MotionEvent) {}

        open fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean = false

        open fun onLongPressUp() {}
    }

    private val handler = Handler(Looper.getMainLooper())
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * A copy made with obtain, since the framework reuses the event it passes in; the previous
     * copy is recycled on the next down.
     */
    private var down: MotionEvent? = null
    private var lastX = 0f
    private var lastY = 0f
    private var inLongPress = false
    private var scrolling = false
    private val longPress = Runnable {
        down?.let {
            inLongPress = true
            listener.onLongPress(it)
        }
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                down?.recycle()
                down = MotionEvent.obtain(event)
                lastX = event.x
                lastY = event.y
                inLongPress = false
                scrolling = false
                handler.removeCallbacks(longPress)
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
                return listener.onDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val start = down ?: return false
                // Distance is measured from the down point: with a slop of 8 px, a 5 px drift
                // keeps waiting and a 9 px move starts scrolling.
                if (!scrolling && (abs(event.x - start.x) > touchSlop || abs(event.y - start.y) > touchSlop)) {
                    scrolling = true
                    // After the long press has fired, scrolling still begins, so the finger can
                    // slide away to cancel.
                    if (!inLongPress) handler.removeCallbacks(longPress)
                }
                if (!scrolling) return false
                // Distances are previous minus current, so moving up from y=300 to y=280 gives
                // distanceY 20.
                val handled = listener.onScroll(start, event, lastX - event.x, lastY - event.y)
                lastX = event.x
                lastY = event.y
                return handled
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPress)
                val wasLongPress = inLongPress
                inLongPress = false
                scrolling = false
                // A plain tap or scroll without a long press falls through and returns false.
                if (wasLongPress) {
                    listener.onLongPressUp()
                    return true
                }
            }
        }
        return false
    }
}
