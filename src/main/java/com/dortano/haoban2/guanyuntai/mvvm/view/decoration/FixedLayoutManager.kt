/*
 * A vertical LinearLayoutManager that can also pan all rows sideways together by offsetting every
 * child. horizontalOffset holds the sideways scroll so far and is taken off every later layout, so
 * rows that are laid out again during vertical scrolling stay in line. scrollOreition, when set,
 * limits scrolling to one axis.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.decoration

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban2.guanyuntai.R

import org.jetbrains.anko.dimen

class FixedLayoutManager(
    val context: Context,
    private val mWidth: Int = HBApp.dimen(R.dimen.size_104)
) : LinearLayoutManager(context) {

    /**
     * Null allows both axes, HORIZONTAL blocks vertical scrolling, and VERTICAL blocks horizontal
     * scrolling.
     */
    var scrollOreition: Int? = null
    private var horizontalOffset = 0

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (scrollOreition != null && scrollOreition == RecyclerView.HORIZONTAL) {
            // Returns dy without moving any views, so the whole vertical delta counts as consumed.
            return dy
        }
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (scrollOreition != null && scrollOreition == RecyclerView.VERTICAL) return 0
        if (childCount == 0) {
            return 0
        }
        // The content width is taken from the first attached child only, so every row is assumed
        // to be that wide.
        val childAt = getChildAt(0)
        if (childAt != null) {
            // Content width includes the fixed left gutter; nothing to scroll when it fits.
            val totalWidth = childAt.width + mWidth
            if (totalWidth <= width) {
                return 0
            }

            // Clamp the scroll so the offset stays within [0, totalWidth - width].
            val maxScroll = totalWidth - width
            // Example: totalWidth 500 and width 300 give maxScroll 200, and with offset 150 a dx
            // of 80 is clamped to 50. A dx of -200 at offset 150 is clamped to -150, which brings
            // the offset back to 0.
            val maxConsumed = maxScroll - horizontalOffset
            val consumed = if (dx > maxConsumed) {
                maxConsumed
            } else if (dx < -horizontalOffset) {
                -horizontalOffset
            } else {
                dx
            }
            horizontalOffset += consumed
            offsetChildrenHorizontal(-consumed)
            return consumed
        }
        return 0
    }

    override fun layoutDecorated(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Subtracting the offset makes rows laid out after a horizontal scroll appear already
        // shifted by that scroll.
        super.layoutDecorated(child, left - horizontalOffset, top, right - horizontalOffset, bottom)
    }

    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        super.layoutDecoratedWithMargins(child, left - horizontalOffset, top, right - horizontalOffset, bottom)
    }

    /**
     * Both axes always report true, and any locking is done inside the two scroll methods.
     */
    override fun canScrollHorizontally(): Boolean = true
    override fun canScrollVertically(): Boolean = true

}
