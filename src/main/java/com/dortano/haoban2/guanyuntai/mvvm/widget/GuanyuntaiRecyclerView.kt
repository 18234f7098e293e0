/*
 * Restricts each touch gesture to one scroll axis: the first move more than 20 pixels from the
 * down point sets scrollOreition, and the canScroll overrides then refuse the other axis. The
 * setter forwards the value to the FixedLayoutManager kept by setLayoutManager.
 */
package com.dortano.haoban2.guanyuntai.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.FixedLayoutManager
import kotlin.math.abs

class GuanyuntaiRecyclerView(context: Context, attrs: AttributeSet? = null): RecyclerView(context, attrs) {

    // 0 横向，1 竖向
    var scrollOreition: Int? = null
        set(value) {
            field = value
            // Reaches the manager only after setLayoutManager has stored one.
            fixedLayoutManager?.scrollOreition = value
        }

    private var startX = -1f

    private var startY = -1f

    var fixedLayoutManager: FixedLayoutManager? = null

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e != null) {
            when(e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each gesture clears the lock, on the layout manager too.
                    scrollOreition = null
                    startX = e.x
                    startY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    if (scrollOreition == null) {
                        // Horizontal wins when both offsets pass 20: down at (100,100), then a
                        // move to (125,130), locks 0.
                        if (abs(e.x - startX) > 20 && scrollOreition == null) {
                            scrollOreition = 0
                        } else {
                            if (abs(e.y - startY) > 20 && scrollOreition == null) {
                                scrollOreition = 1
                            } else {
                                // Moves within 20 pixels skip super, so RecyclerView never sees
                                // them.
                                return false
                            }
                        }
                    }
                }
            }
        }

        return super.onTouchEvent(e)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // Horizontal scrolling is refused only while locked to 1.
        return if (scrollOreition == null || scrollOreition != 1)
            super.canScrollHorizontally(direction) else false
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return if (scrollOreition == null || scrollOreition != 0)
            super.canScrollVertically(direction)
        else false
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        if (layout is FixedLayoutManager) {
            fixedLayoutManager = layout
        }
    }

}
