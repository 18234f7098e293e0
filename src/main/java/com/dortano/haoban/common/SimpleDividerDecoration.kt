/*
 * Draws a divider drawable over the bottom edge of each visible RecyclerView child. When the
 * parent clips to padding, dividers span the padded width and the canvas is clipped to the padded
 * area; otherwise they span the full width. Subclasses can override getBounds to reshape or skip
 * the divider for each child.
 */
package com.dortano.haoban.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

open class SimpleDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    protected val mDivider: Drawable = context.getDrawable(R.drawable.list_divider)!!

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        canvas.save()
        val left: Int
        val right: Int
        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        val bounds = Rect()
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider attached to a child while it moves during an
            // animation.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // The divider sits inside the child's decorated area: with a 1px drawable and a bottom
            // of 200, it covers 199 to 200.
            val top = bottom - mDivider.intrinsicHeight
            // A null from getBounds skips that child.
            getBounds(left, top, right, bottom, child, parent)?.let {
                mDivider.bounds = it
                mDivider.draw(canvas)
            }
        }
        canvas.restore()
    }

    open fun getBounds(l: Int, t: Int, r: Int, b: Int, child: View, parent: RecyclerView): Rect? {
        return Rect(l, t, r, b)
    }

    interface IBoundsProvider {
        abstract fun getBounds(): Rect
    }
}
