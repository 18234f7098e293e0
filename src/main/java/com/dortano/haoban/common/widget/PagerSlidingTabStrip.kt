package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs over a ViewPager, one per page (its page title), with an indicator line under the
 * current tab that follows the pager's scrolling. Tapping a tab shows its page.
 * With [shouldExpand] the tabs share the width equally; [indicatorFraction] (0 to 1) is the
 * indicator's width as a part of its tab's width (0 means the whole tab). Sizes are in px.
 * Each setting can be set as a property or with its setter.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : HorizontalScrollView(context, attrs) {

    private val density = resources.displayMetrics.density
    private val tabsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var pager: ViewPager? = null
    private var currentPosition = 0
    private var currentOffset = 0f

    @set:JvmName("dividerColorValue")
    var dividerColor: Int = 0x1A000000
        set(value) { field = value; invalidate() }
    fun setDividerColor(color: Int) { dividerColor = color }

    @set:JvmName("indicatorColorValue")
    var indicatorColor: Int = 0xFF448CFA.toInt()
        set(value) { field = value; invalidate() }
    fun setIndicatorColor(color: Int) { indicatorColor = color }

    @set:JvmName("underlineColorValue")
    var underlineColor: Int = 0x1A000000
        set(value) { field = value; invalidate() }
    fun setUnderlineColor(color: Int) { underlineColor = color }

    @set:JvmName("indicatorHeightValue")
    var indicatorHeight: Int = (3 * density).toInt()
        set(value) { field = value; invalidate() }
    fun setIndicatorHeight(height: Int) { indicatorHeight = height }

    @set:JvmName("underlineHeightValue")
    var underlineHeight: Int = (1 * density).toInt()
        set(value) { field = value; invalidate() }
    fun setUnderlineHeight(height: Int) { underlineHeight = height }

    @set:JvmName("indicatorFractionValue")
    var indicatorFraction: Float = 0f
        set(value) { field = value; invalidate() }
    fun setIndicatorFraction(fraction: Float) { indicatorFraction = fraction }

    @set:JvmName("shouldExpandValue")
    var shouldExpand: Boolean = false
        set(value) { field = value; notifyDataSetChanged() }
    fun setShouldExpand(expand: Boolean) { shouldExpand = expand }

    @set:JvmName("tabBackgroundValue")
    var tabBackground: Int = 0
        set(value) { field = value; notifyDataSetChanged() }
    fun setTabBackground(resId: Int) { tabBackground = resId }

    @set:JvmName("tabVerticalPaddingValue")
    var tabVerticalPadding: Int = 0
        set(value) { field = value; notifyDataSetChanged() }
    fun setTabVerticalPadding(padding: Int) { tabVerticalPadding = padding }

    var tabPaddingLeftRight: Int = (20 * density).toInt()
    var textSizeSp: Float = 15f
    var textColor: Int = 0xFF89949C.toInt()
    var selectedTextColor: Int = 0xFF2C2C2C.toInt()

    init {
        isFillViewport = true
        setWillNotDraw(false)
        isHorizontalScrollBarEnabled = false
        addView(tabsContainer)
    }

    fun setViewPager(pager: ViewPager) {
        this.pager = pager
        requireNotNull(pager.adapter) { "ViewPager does not have adapter instance." }
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                currentPosition = position
                currentOffset = positionOffset
                scrollToChild(position, positionOffset)
                invalidate()
            }

            override fun onPageSelected(position: Int) {
                updateTabStyles()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        currentPosition = pager.currentItem
        notifyDataSetChanged()
    }

    /** Rebuilds the tabs from the pager's adapter. */
    fun notifyDataSetChanged() {
        val pager = pager ?: return
        val adapter = pager.adapter ?: return
        tabsContainer.removeAllViews()
        for (i in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setSingleLine()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
                setPadding(tabPaddingLeftRight, tabVerticalPadding, tabPaddingLeftRight, tabVerticalPadding)
                if (tabBackground != 0) setBackgroundResource(tabBackground)
                isFocusable = true
                setOnClickListener { pager.currentItem = i }
            }
            val lp = if (shouldExpand) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            tabsContainer.addView(tab, lp)
        }
        updateTabStyles()
    }

    val tabCount: Int get() = tabsContainer.childCount

    fun getTabAt(position: Int): TextView? = tabsContainer.getChildAt(position) as? TextView

    private fun updateTabStyles() {
        val selected = pager?.currentItem ?: 0
        for (i in 0 until tabsContainer.childCount) {
            (tabsContainer.getChildAt(i) as TextView).apply {
                setTextColor(if (i == selected) selectedTextColor else textColor)
                typeface = if (i == selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }

    private fun scrollToChild(position: Int, offset: Float) {
        val tab = tabsContainer.getChildAt(position) ?: return
        scrollTo((tab.left + tab.width * offset - (width - tab.width) / 2).toInt().coerceAtLeast(0), 0)
    }

    private fun indicatorEdges(tab: View): Pair<Float, Float> {
        val f = if (indicatorFraction in 0.001f..1f) indicatorFraction else 1f
        val w = tab.width * f
        val center = tab.left + tab.width / 2f
        return (center - w / 2) to (center + w / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode || tabsContainer.childCount == 0) return
        val h = height.toFloat()
        if (underlineHeight > 0) {
            paint.color = underlineColor
            canvas.drawRect(0f, h - underlineHeight, tabsContainer.width.toFloat(), h, paint)
        }
        val current = tabsContainer.getChildAt(currentPosition) ?: return
        var (left, right) = indicatorEdges(current)
        val next = tabsContainer.getChildAt(currentPosition + 1)
        if (currentOffset > 0f && next != null) {
            val (nl, nr) = indicatorEdges(next)
            left += (nl - left) * currentOffset
            right += (nr - right) * currentOffset
        }
        paint.color = indicatorColor
        canvas.drawRect(left, h - indicatorHeight, right, h, paint)
        if (dividerColor != 0) {
            paint.color = dividerColor
            for (i in 0 until tabsContainer.childCount - 1) {
                val tab = tabsContainer.getChildAt(i)
                canvas.drawRect(tab.right.toFloat(), h * 0.25f, tab.right + density, h * 0.75f, paint)
            }
        }
    }
}
