/*
 * RecyclerView that decides, for each gesture, whether a drag is horizontal or vertical and then
 * blocks the other axis. onTouchEvent sets scrollOreition, and its setter copies the value to the
 * attached FixedLayoutManager, while the canScroll overrides apply the same lock at view level.
 */
package com.dortano.haoban.common.widget.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class HorizontalScrollableRecyclerView constructor(context: Context, attrs: AttributeSet? = null): RecyclerView(context, attrs){

    /**
     * Null until setLayoutManager receives a FixedLayoutManager.
     */
    var fixedLayoutManager: FixedLayoutManager? = null

    var scrollOreition: Int? = null
        set(value) {
            field = value
            fixedLayoutManager?.scrollOreition = value
        }

    private var startX = -1f

    private var startY = -1f

    override fun onTouchEvent(e: MotionEvent?): Boolean {

        when {
            // Each new gesture clears the lock and records its start point.
            e?.action == MotionEvent.ACTION_DOWN -> {
                scrollOreition = null
                startX = e.x
                startY = e.y
            }
            e?.action == MotionEvent.ACTION_MOVE -> {
                // lock the scroll direction once the movement passes the threshold
                scrollOreition?:run {
                    // The x test runs first, so a move past 20 px on both axes locks horizontally.
                    // Below the threshold, the event returns false and never reaches super.
                    if(abs(e.x - startX) > 20 && scrollOreition == null){
                        scrollOreition = 0
                    }else if(abs(e.y - startY) > 20 && scrollOreition == null){
                        scrollOreition = 1
                    }else{
                        return false
                    }
                }
            }
            e?.action == MotionEvent.ACTION_UP -> {

            }
        }
        return super.onTouchEvent(e)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {

        return scrollOreition?.let {
            return when(it){
                // The vertical lock disallows horizontal scrolling in both directions.
                1 -> false
                else -> super.canScrollHorizontally(direction)
            }
        }?: super.canScrollHorizontally(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {

        return scrollOreition?.let {
            return when(it){
                // The horizontal lock disallows vertical scrolling in both directions.
                0 -> false
                else -> super.canScrollVertically(direction)
            }
        }?: super.canScrollVertically(direction)
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)

        layout?.let {
            if(it is FixedLayoutManager){
                fixedLayoutManager = it
            }
        }
    }
}
