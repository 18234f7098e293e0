package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list row with a menu behind it: the first child is the content (as wide as the row), the
 * others are the menu buttons laid to its right; swiping left scrolls the menu into view. Only one
 * row is open at a time, and [ItemTouchListener] on the list closes it when the list is touched
 * anywhere else.
 */
open class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs) {

    companion object {
        /** The row now open, if any. */
        var openedInstance: SwipeMenuLayout? = null
            private set
    }

    /** Closes the open row when a touch starts outside it. */
    class ItemTouchListener : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                val open = openedInstance ?: return false
                val touched = rv.findChildViewUnder(e.x, e.y)
                if (touched == null || !isAncestor(touched, open)) {
                    open.smoothClose()
                    return true
                }
            }
            return false
        }

        private fun isAncestor(ancestor: android.view.View, view: android.view.View): Boolean {
            var v: android.view.View? = view
            while (v != null) {
                if (v === ancestor) return true
                v = v.parent as? android.view.View
            }
            return false
        }
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val ws = if (i == 0) MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
            child.measure(ws, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            if (i == 0) height = child.measuredHeight else menuWidth += child.measuredWidth
        }
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            child.measure(MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
            left += child.measuredWidth
        }
    }

    fun smoothOpen() {
        if (openedInstance !== this) openedInstance?.smoothClose()
        scrollTo(menuWidth, 0)
        openedInstance = this
    }

    fun smoothClose() {
        scrollTo(0, 0)
        if (openedInstance === this) openedInstance = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; lastX = ev.x; dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                scrollTo((scrollX + (lastX - ev.x)).toInt().coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrollX > menuWidth / 2) smoothOpen() else smoothClose()
                dragging = false
            }
        }
        return true
    }

    override fun onDetachedFromWindow() {
        smoothClose()
        super.onDetachedFromWindow()
    }
}
