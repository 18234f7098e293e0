/*
 * Lays its children out as a grid of equal-width columns. onMeasure forces every child to one
 * column's width and sizes its height from its own params or a width ratio. It then packs children
 * into Line rows until a row is full. onLayout stacks those rows top to bottom with verticalSpace
 * between them, and each Line places its views horizontally and vertically by gravity. The lines
 * list is shared state, so onLayout relies on the rows built by the latest onMeasure.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dortano.haoban.common.R
import java.util.LinkedList
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

class GridLayout : ViewGroup {
    /**
     * Columns per row; it is also the divisor for the column width, so it sets how many children
     * fit on one line.
     */
    var columnNum = 0
    var horizontalSpace = 0
    var verticalSpace = 0
    var gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GridLayout)
        columnNum = ta.getInt(R.styleable.GridLayout_android_columnCount, 1)
        horizontalSpace = ta.getDimensionPixelSize(R.styleable.GridLayout_horizontalSpace, 0)
        verticalSpace = ta.getDimensionPixelSize(R.styleable.GridLayout_verticalSpace, 0)
        gravity = ta.getInt(R.styleable.GridLayout_android_gravity, Gravity.CENTER)
        ta.recycle()
    }

    /**
     * Width must be EXACTLY because the column width is derived from it; a wrap_content width
     * throws.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY) {
            throw RuntimeException("layout_width不能指定为wrap_content")
        }

        // Rows are rebuilt on every measure pass, so rows from a previous pass never reach
        // onLayout.
        lines.clear()

        val availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Width of one column: with 1000px available, horizontalSpace 20 and 3 columns it is (1000
        // - 40) / 3 = 320.
        val availableHalfWidth = (availableWidth - horizontalSpace * (columnNum - 1)) / columnNum
        // At least one row always exists, even with no children, so the row-gap term in the height
        // sum is never negative.
        var currentLine = Line(availableWidth).apply {
            lines.add(this)
        }

        // 测量子View并分行
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidthSpec = MeasureSpec.makeMeasureSpec(availableHalfWidth, MeasureSpec.EXACTLY)
            // The cast holds because checkLayoutParams accepts only this class, so other params
            // are converted through generateLayoutParams when a child is added.
            val childParams = child.layoutParams as LayoutParams
            // -1 marks no ratio; otherwise the height is the column width times the ratio, so 320
            // * 0.5 gives an exact 160.
            val childHeightSpec = if (childParams.dimenRatio == -1.0f) {
                // 要么直接指定height，要么是wrap，要么是match
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, childParams.height)
            } else {
                // ratio
                MeasureSpec.makeMeasureSpec((availableHalfWidth * childParams.dimenRatio).toInt(), MeasureSpec.EXACTLY)
            }
            child.measure(childWidthSpec, childHeightSpec)
            // A full row rejects the child, so a new row is opened, and the first child of a row
            // is always accepted.
            if (!currentLine.addView(child)) {
                currentLine = Line(availableWidth)
                lines.add(currentLine)
                currentLine.addView(child)
            }
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int
        // Without an exact height, the grid is as tall as the sum of each row's tallest child,
        // plus padding and the gaps between rows.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var heightSum = 0
            lines.forEach {
                heightSum += it.maxHeight
            }
            height = heightSum + paddingTop + paddingBottom + verticalSpace * (lines.size - 1)
            setMeasuredDimension(width, height)
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(width, height)
        }
    }

    /**
     * Anko helper for children. The params get dimenRatio before init runs, so init can still
     * change it. The width given here is not read by onMeasure, which forces every child to the
     * column width.
     */
    fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        dimenRatio: Float = -1.0f,
        init: LayoutParams.() -> Unit = {}
    ): T {
        val params = LayoutParams(width, height)
        params.dimenRatio = dimenRatio
        params.init()
        this.layoutParams = params
        return this
    }

    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams) = p is LayoutParams

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)

    private val lines = LinkedList<Line>()
    /**
     * Every row starts at the left padding, and the next row's top moves down by this row's
     * tallest child plus verticalSpace.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = paddingTop
        var left = paddingLeft
        lines.forEach {
            it.layout(left, top)
            top += it.maxHeight + verticalSpace
        }
    }

    /**
     * 不支持Match_Parent和warp_content
     */
    inner class Line(private val availableWidth: Int) {
        /**
         * maxHeight is the tallest child so far; mConsumedWidth sums child widths without any
         * spacing.
         */
        var maxHeight = 0
        var mConsumedWidth = 0
        var mViews: MutableList<View> = LinkedList()
        fun addView(child: View): Boolean {
            // One gap is counted per view already in the row. With 320px views and 20px spacing, a
            // third view needs 640 + 320 + 40 = 1000, which fits in 1000. A fourth view needs
            // 1340, which does not.
            return if (mViews.size > 0 && mConsumedWidth + child.measuredWidth + mViews.size * horizontalSpace > availableWidth) {
                false
            } else {
                maxHeight = maxHeight.coerceAtLeast(child.measuredHeight)
                mConsumedWidth += child.measuredWidth
                mViews.add(child)
                true
            }
        }

        fun layout(left: Int, top: Int) {
            if (mViews.isEmpty()) return
            val absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection)
            val space = horizontalSpace
            // 修正初始left
            var mLeft = left
            // Spare width is the row width minus the children and the gaps. Two 320px views with a
            // 20px gap in 1000px leave 340, so centring shifts the row by 170. Any other
            // horizontal value keeps the left edge.
            when (absoluteGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT -> {
                }
                Gravity.RIGHT -> mLeft += availableWidth - mConsumedWidth - horizontalSpace * (mViews.size - 1)
                Gravity.CENTER_HORIZONTAL -> mLeft += (availableWidth - mConsumedWidth - horizontalSpace * (mViews.size - 1)) / 2
            }
            mViews.forEach { view ->
                val realTop: Int = top + when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.TOP -> 0
                    Gravity.CENTER_VERTICAL -> (maxHeight - view.measuredHeight) / 2
                    Gravity.BOTTOM -> maxHeight - view.measuredHeight
                    else -> 0
                }
                view.layout(mLeft, realTop, mLeft + view.measuredWidth, realTop + view.measuredHeight)
                mLeft += view.measuredWidth + space
            }
        }
    }

    class LayoutParams : FrameLayout.LayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val ta = c.obtainStyledAttributes(attrs, R.styleable.GridLayout_Layout)
            dimenRatio = ta.getFloat(R.styleable.GridLayout_Layout_layout_dimenRatio, -1.0f)
            ta.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)
        constructor(p: ViewGroup.LayoutParams) : super(p)

        /**
         * -1 means no ratio. In the attribute constructor this initializer runs before the body,
         * so a ratio read from XML is kept.
         */
        var dimenRatio = -1.0f
    }
}

/**
 * columnNum is assigned after init, so it replaces any column count set inside init. The view is
 * built without attributes, so its other fields start at their defaults.
 */
inline fun ViewManager.hbGridLayout(columnNum: Int, init: GridLayout.() -> Unit): GridLayout {
    return ankoView({ GridLayout(it, null) }, 0) {
        init()
        this.columnNum = columnNum
    }
}
