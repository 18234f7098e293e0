/*
 * Shows a horizontally scrolling row of text tabs inside an inner LinearLayout, with a drawable
 * indicator drawn under the current tab. Callers drive it through execute. Each action changes the
 * tab views right away, but indicator and scroll work that needs laid-out child positions is
 * queued as a Runnable and run on the next dispatchDraw. indicativeTabView records which tab the
 * indicator marks: addTab sets it immediately, while an animated selection sets it only when the
 * slide ends. Tab clicks move the indicator and report the tab index to the listener.
 */
package com.ms.lib.widget.district.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.ms.lib.widget.district.InitialTabAction
import com.ms.lib.widget.district.NewTabAction
import com.ms.lib.widget.district.R
import com.ms.lib.widget.district.RemoveTabsAction
import com.ms.lib.widget.district.SelectTabAction

import java.util.LinkedList

import kotlin.math.roundToInt

class TabContainerLayout constructor(
    ctx: Context,
    attrs: AttributeSet?
) : HorizontalScrollView(ctx, attrs) {

    /**
     * This is the scroll view's only child, so child indices here are tab positions.
     */
    private val mTabLayout: LinearLayout = LinearLayout(ctx, null, R.attr.districtTabContainerStyle)
    /**
     * Bounds stay empty until the first placement, and dispatchDraw skips drawing while they are
     * empty.
     */
    private var indicator: Drawable

    /**
     * Holds work that reads child left/right values, which are only valid after layout. The queue
     * is drained in order on each draw.
     */
    private val pendingActions = LinkedList<Runnable>()
    /**
     * This is null until the first tab is added. While a slide runs, it still holds the previous
     * tab.
     */
    private var indicativeTabView: View? = null
    private var listener: ((Int) -> Unit)? = null

    init {
        mTabLayout.orientation = LinearLayout.HORIZONTAL
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(mTabLayout, params)
        val a = context.obtainStyledAttributes(ATTRS)
        // Uses the theme's districtTabIndicator drawable and falls back to the library default.
        // checkNotNull throws if neither resolves.
        indicator = checkNotNull(a.getDrawable(0) ?: context.getDrawable(R.drawable.district_tab_indicator))
        a.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Runs after children are drawn, so positions reflect the latest layout. A Runnable queued
        // during this loop also runs in the same pass.
        var p = pendingActions.pollFirst()
        while (p != null) {
            p.run()
            p = pendingActions.pollFirst()
        }
        // Drawn last so the indicator sits on top of the tabs.
        indicator.let { drawable ->
            if (!drawable.bounds.isEmpty) {
                drawable.draw(canvas)
            }
        }
    }

    private fun setTabText(index: Int, text: CharSequence) {
        val tab = mTabLayout.getChildAt(index) as TextView
        tab.text = text
    }

    private fun addTab(text: CharSequence) {
        val tab = AppCompatTextView(context, null, R.attr.districtTabViewStyle).apply {
            this.text = text
            // A new tab is always marked selected and becomes the indicated tab, and the previous
            // tab is deselected.
            isSelected = true
            setOnClickListener {
                selectTab(it)
                // The index is looked up after selectTab has started, so it reflects the clicked
                // tab's current position.
                listener?.invoke(mTabLayout.indexOfChild(it))
            }
        }
        mTabLayout.addView(tab)
        indicativeTabView?.isSelected = false
        indicativeTabView = tab

    }

    private fun updateIndicatorBoundsWidthView(v: View) {
        indicator.bounds = getIndicatorBoundsForView(v)
        invalidate()
    }

    private fun updateIndicatorBoundsWidthRect(r: Rect) {
        indicator.bounds = getIndicatorBoundsForRect(r)
        invalidate()
    }

    private fun updateIndicatorBoundsWidthIndex(index: Int) {
        val child = mTabLayout.getChildAt(index)
        updateIndicatorBoundsWidthView(child)
    }

    /**
     * 设置点击tab的监听
     */
    fun setOnTabSelectedListener(l: (Int) -> Unit) {
        listener = l
    }

    private fun selectTab(index: Int) {
        mTabLayout.getChildAt(index).let { selectTab(it) }
    }

    private fun selectTab(child: View) {
        // Clicking the tab that is already indicated does nothing.
        if (indicativeTabView == child) return
        // 检查child是否在容器左侧
        if (behindLeft(child)) {
            smoothScrollToChild(child, -1)
        } else if (beyondRight(child)) {
            smoothScrollToChild(child, 1)
        }
        // Without a previously indicated tab there are no old bounds to slide from.
        if (indicativeTabView != null) {
            smoothScrollIndicator(child)
        }
    }

    /**
     * 检查child是否在左侧不可见区域
     */
    private fun behindLeft(v: View): Boolean = v.left - scrollX < 0

    /**
     * 检查child是否在右侧不可见区域
     */
    private fun beyondRight(v: View): Boolean {
        // Example: width 400, padding 16 on each side, scrollX 0 and a tab right of 380 gives 380
        // > 368, so the tab counts as clipped.
        return v.right - scrollX > width - mTabLayout.paddingLeft - mTabLayout.paddingRight
    }

    private fun getIndicatorBoundsForView(v: View): Rect {
        // Centres the indicator under the tab and aligns it to the bottom. Example: a tab spanning
        // 100..200 with an indicator width of 40 gives left 130 and right 170.
        val left = (v.left + (v.right - v.left - indicator.intrinsicWidth) * 0.5f).roundToInt()
        return Rect(left, height - indicator.intrinsicHeight, left + indicator.intrinsicWidth, height)
    }

    /**
     * The rects passed here already have the indicator's width, so the centring term is zero and
     * their left edge is kept.
     */
    private fun getIndicatorBoundsForRect(v: Rect): Rect {
        val left = (v.left + (v.right - v.left - indicator.intrinsicWidth) * 0.5f).roundToInt()
        return Rect(left, height - indicator.intrinsicHeight, left + indicator.intrinsicWidth, height)
    }

    private fun smoothScrollIndicator(v: View) {
        // Copied because indicator.bounds is replaced on every frame.
        val oldBounds = Rect(indicator.bounds)
        val disX = getIndicatorBoundsForView(v).left - oldBounds.left
        val animator = ValueAnimator().apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 180
            setFloatValues(0f, 1f)
            addUpdateListener {
                val offsetRect = Rect(oldBounds).apply {
                    // Example: with disX 120, a fraction of 0.5 shifts the indicator by 60.
                    offset((disX * it.animatedFraction).roundToInt(), 0)
                }
                updateIndicatorBoundsWidthRect(offsetRect)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    indicativeTabView = v
                }
            })
        }
        animator.start()
    }

    fun execute(action: Any) {
        if (action is RemoveTabsAction) {
            // 删除多个选项卡并选中其中一个
            val selectedTab = mTabLayout.getChildAt(mTabLayout.childCount - 1)
            mTabLayout.removeViews(action.start, mTabLayout.childCount - action.start - 1)
            indicativeTabView = selectedTab
            setTabText(action.action.index, action.action.text)
            // Deferred so the slide targets the tab's position after the removal has been laid
            // out.
            pendingActions.add(Runnable {
                smoothScrollIndicator(selectedTab)
            })
        } else if (action is NewTabAction) {
            // 添加新的选项卡
            if (action.action != null) {
                setTabText(action.action.index, action.action.text)
                // Appends a placeholder tab after relabelling the tab that was just chosen.
                addTab("请选择")
                // 执行滚动并选中新添加的选项卡
                pendingActions.add(Runnable {
                    smoothScrollNewTab()
                })
            } else {
                // This runs at the next draw, after the addTab below, so tab 0 exists by then.
                pendingActions.add(Runnable {
                    updateIndicatorBoundsWidthIndex(0)
                })
                addTab("请选择")
            }
        } else if (action is SelectTabAction) {
            selectTab(action.index)
        } else if (action is InitialTabAction) {
            for (tab in action.tabs) {
                addTab(tab)
            }
            // The indicator jumps under the last tab without animation, and an instant scroll
            // follows only if that tab is clipped.
            pendingActions.add(Runnable {
                // 更新指示器位置并选中最后一个选项卡
                val lastIndex = mTabLayout.childCount - 1
                val lastTabView = mTabLayout.getChildAt(lastIndex)
                updateIndicatorBoundsWidthView(lastTabView)
                // 检查最后一个选项卡是否超出可视范围
                if (beyondRight(lastTabView)) {
                    scrollToIndexRight(lastIndex)
                }
            })
        }
    }

    private fun smoothScrollNewTab() {
        // Needs at least two tabs: the new last tab and the one before it.
        val oldTab = mTabLayout.getChildAt(mTabLayout.childCount - 2)
        val newTab = mTabLayout.getChildAt(mTabLayout.childCount - 1)
        val paddingTop = mTabLayout.paddingTop
        val animator = ValueAnimator().apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 180
            setFloatValues(0f, 1f)
            addUpdateListener {
                // The new tab slides from the old tab's left edge to its right edge while the old
                // tab's alpha rises from 0 to 1.
                val pos = (oldTab.left + oldTab.measuredWidth * it.animatedFraction).toInt()
                val right = pos + newTab.measuredWidth
                val bottom = paddingTop + newTab.measuredHeight
                val newBounds = Rect(pos, paddingTop, right, bottom)
                oldTab.alpha = it.animatedFraction
                // Lays the tab out by hand on each frame so the indicator can follow it.
                newTab.layout(newBounds.left, newBounds.top, newBounds.right, newBounds.bottom)
                updateIndicatorBoundsWidthView(newTab)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    if (beyondRight(newTab)) {
                        smoothScrollToChild(newTab, 1)
                    }
                }
            })
        }
        animator.start()
    }

    private fun scrollToIndexRight(index: Int) {
        mTabLayout.getChildAt(index).let {
            // HorizontalScrollView clamps this to its scroll range.
            scrollTo(it.right, 0)
        }
    }

    private fun smoothScrollToIndex(index: Int, direct: Int) {
        mTabLayout.getChildAt(index).let {
            smoothScrollTo(if (direct > 0) it.right else it.left, 0)
        }
    }

    private fun smoothScrollToChild(v: View, direct: Int) {
        // A positive direction targets the right coordinate, and any other value targets the left.
        smoothScrollTo(if (direct > 0) v.right else v.left, 0)
    }

    companion object {
        /**
         * Read in init, where index 0 is the indicator drawable.
         */
        val ATTRS = intArrayOf(R.attr.districtTabIndicator)
    }
}
