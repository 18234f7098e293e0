package com.dortano.haoban.common.widget.carouse

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A wall of tiles that drifts by on its own: the adapter's items in a grid of [rows] rows, turned
 * 45 degrees and enlarged so it covers the whole frame, scrolling slowly once [start] is called
 * until [stop] (or until the view leaves the window). It takes no touches.
 */
class CarouselLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    var rows = 3
        set(value) {
            field = value
            (recyclerView.layoutManager as GridLayoutManager).spanCount = value
        }
    /** Pixels moved per step; a step every [stepMillis] (about one frame). */
    var speed = 2
    var stepMillis = 16L

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = GridLayoutManager(context, rows, RecyclerView.HORIZONTAL, false)
        rotation = 45f
        overScrollMode = OVER_SCROLL_NEVER
    }
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            recyclerView.scrollBy(speed, 0)
            postDelayed(this, stepMillis)
        }
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun start() {
        if (running) return
        running = true
        postDelayed(tick, stepMillis)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
    }

    val isRunning: Boolean get() = running

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Turned by 45 degrees, the list must be as long as the frame's diagonal each way to cover it.
        val diagonal = Math.ceil(Math.hypot(w.toDouble(), h.toDouble())).toInt()
        recyclerView.layoutParams = LayoutParams(diagonal, diagonal).apply {
            leftMargin = (w - diagonal) / 2
            topMargin = (h - diagonal) / 2
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
