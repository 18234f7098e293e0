/*
 * Lets a CoordinatorLayout sit inside another nested-scrolling parent. It receives nested scroll
 * events from its own scrolling children and lets its behaviors handle them through the
 * CoordinatorLayout implementation. It also forwards each event upward through a
 * NestedScrollingChildHelper. The start and stop calls open and close that upward chain, so
 * forwarded pre-scroll, scroll and fling events reach an outer parent only between them. The typed
 * and untyped overloads behave alike, except that the type value is not passed upward.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

class NestedCoordinatorLayout : CoordinatorLayout, NestedScrollingChild {
    constructor(context: Context) : super(context) {
        isNestedScrollingEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isNestedScrollingEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isNestedScrollingEnabled = true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Row 0 collects what this layout's behaviors consume and row 1 what the outer parent
        // consumes. Both receive the full dx and dy, and the caller's array gets the sum: with dy
        // 30, if behaviors take 10 and the parent takes 15, the reported value is 25.
        val superConsumed = Array(2) { IntArray(2) }

        super.onNestedPreScroll(target, dx, dy, superConsumed[0], type)
        dispatchNestedPreScroll(dx, dy, superConsumed[1], null)

        consumed[0] = superConsumed[0][0] + superConsumed[1][0]
        consumed[1] = superConsumed[0][1] + superConsumed[1][1]
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val superConsumed = Array(2) { IntArray(2) }

        super.onNestedPreScroll(target, dx, dy, superConsumed[0])
        dispatchNestedPreScroll(dx, dy, superConsumed[1], null)

        consumed[0] = superConsumed[0][0] + superConsumed[1][0]
        consumed[1] = superConsumed[0][1] + superConsumed[1][1]
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Kotlin's or does not short-circuit, so the outer parent always sees the pre-fling even
        // when the behaviors already handled it. The result is true if either side consumed it.
        return super.onNestedPreFling(target, velocityX, velocityY) or dispatchNestedPreFling(
            velocityX,
            velocityY
        )
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // Both sides are always called here too; the result is true if either one reacted to the
        // fling.
        return super.onNestedFling(target, velocityX, velocityY, consumed) or dispatchNestedFling(
            velocityX,
            velocityY,
            consumed
        )
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // This also starts the upward chain on the same axes. The result is true if either the
        // behaviors or an outer parent accept, so this layout still receives the scroll when only
        // the outer parent wants it.
        return super.onStartNestedScroll(child, target, nestedScrollAxes, type) or startNestedScroll(nestedScrollAxes)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return super.onStartNestedScroll(child, target, nestedScrollAxes) or startNestedScroll(nestedScrollAxes)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // Closes the upward chain only after the behaviors have been told that the scroll ended.
        stopNestedScroll()
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        stopNestedScroll()
    }

    /**
     * Created during property initialisation, which runs before each constructor body, so it is
     * already set when the constructors enable nested scrolling.
     */
    private var mChildHelper: NestedScrollingChildHelper? = NestedScrollingChildHelper(this)

    override fun isNestedScrollingEnabled(): Boolean {
        return mChildHelper!!.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mChildHelper!!.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return mChildHelper!!.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        mChildHelper!!.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return mChildHelper!!.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return mChildHelper!!.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return mChildHelper!!.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return mChildHelper!!.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mChildHelper!!.dispatchNestedPreFling(velocityX, velocityY)
    }
}
