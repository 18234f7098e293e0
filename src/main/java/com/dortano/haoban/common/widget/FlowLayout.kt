/*
 * Lays children out left to right and wraps them into rows when the inner width runs out.
 * onMeasure measures each visible child and may enlarge it, using the per-row minimum width and
 * the square option. It then packs the children into Line objects in mLines, rebuilding that list
 * on every pass. onLayout relies on that list, placing only the first mMaxLines rows from the top
 * padding with mVerticalSpace between them. Each Line positions its own children according to
 * mFormat. GRAVITY uses fixed gaps plus horizontal gravity, while SPREAD and SPREAD_INSIDE share
 * out the leftover width.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.dortano.haoban.common.R

import java.util.LinkedList
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * 流式布局。
 */
class FlowLayout(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    //每个孩子之间的水平间距
    var mHorizontalSpace: Int = 0

    //每一行之间的垂直间距
    var mVerticalSpace: Int = 0

    //控件的可用宽度（最大可用宽度）= 控件总宽度 - padding
    private var mAvailableWidth: Int = 0

    //孩子高度小于宽度时，是否将孩子高度设为与宽度相同。
    var minChildHeightEqualWidth: Boolean = false

    //测量之后，每一行子孩子用Line存起来（也统计了，每行有多少孩子，它们的Height什么的）（包括系统所有Line，并不是做了max限制的）
    //这个Line拿来可以用来执行移动孩子位置操作
    val mLines = LinkedList<Line>()

    /**
     * 最多显示几行。如果多于该行数，那么超出的部分将看不到并且无法触发其事件。
     */
    var mMaxLines: Int = 0
        set(value) {
            // Layout is requested only on a real change, and only after a first layout; before
            // that, the pending pass will read the new value anyway.
            if (value != field) {
                field = value
                if (isLaidOut) {
                    requestLayout()
                }
            }
        }

    //格式化方式
    var mFormat = GRAVITY

    /**
     * Horizontal bits matter only in GRAVITY format, while the vertical bits align children within
     * every row. Setting it does not request a layout.
     */
    var mGravity: Int = 0

    /**
     * -1 means no minimum width. A value N makes each child at least an Nth of the inner width
     * after N-1 gaps, so N such children fit in one row.
     */
    var maxChildCountOfLine = -1

    fun setHorizontalSpace(horizontalSpace: Int) {
        mHorizontalSpace = horizontalSpace
        if (isLaidOut) {
            requestLayout()
        }
    }

    fun setVerticalSpace(verticalSpace: Int) {
        mVerticalSpace = verticalSpace
        if (isLaidOut) {
            requestLayout()
        }
    }

    fun setGravity(gravity: Int) {
        this.mGravity = gravity
    }

    init {
        // These defaults hold for layouts created in code; with attributes, parseAttrs overwrites
        // them.
        mGravity = Gravity.TOP or Gravity.START
        mMaxLines = Integer.MAX_VALUE

        attrs?.let {
            parseAttrs(context, it)
        }

    }

    private fun parseAttrs(context: Context, attrs: AttributeSet) {
        try {
            val res = resources
            val dm = res.displayMetrics
            val density = dm.density
            // The default horizontal gap is 6dp converted to pixels, e.g. 12px at density 2.
            val a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
            mVerticalSpace = a.getDimensionPixelSize(
                    R.styleable.FlowLayout_verticalSpace, 0)
            mHorizontalSpace = a.getDimensionPixelSize(
                    R.styleable.FlowLayout_horizontalSpace, (6 * density).toInt())
            mFormat = a.getInt(R.styleable.FlowLayout_format, GRAVITY)
            mGravity = a
                    .getInt(R.styleable.FlowLayout_android_gravity, -1)
            mMaxLines = a.getInt(R.styleable.FlowLayout_android_maxLines,
                    Integer.MAX_VALUE)
            maxChildCountOfLine = a.getInt(
                    R.styleable.FlowLayout_maxChildCountOfLine, -1)
            minChildHeightEqualWidth = a.getBoolean(
                    R.styleable.FlowLayout_minChildHeightEqualWidth, false)
            if (mMaxLines < 1) {
                throw RuntimeException("maxLines must >= 1")
            }
            a.recycle()
        } catch (e: Throwable) {
            throw e
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This holds the height mode, not a size; it only decides whether the layout computes its
        // own height.
        val possibleHeight = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        //根据每行最多孩子数计算孩子的最小宽度
        val minSizePx: Int
        if (maxChildCountOfLine == -1) {
            minSizePx = 0
        } else {
            // This uses the width inside the padding. Example: inner width 300, space 10, count 3
            // gives (300 - 20) / 3 = 93.
            minSizePx = ((widthSize - paddingLeft - paddingRight - mHorizontalSpace * (maxChildCountOfLine - 1)) * 1.0f / maxChildCountOfLine).toInt()
        }

        // This must be set before rows are built, because Line.addView compares against it.
        mAvailableWidth = widthSize - paddingLeft - paddingRight

        // 清空已有的行
        mLines.clear()
        // 新建一行
        var curLine = Line()
        mLines.add(curLine)

        var i = 0
        val childCount = childCount
        while (i < childCount) {
            // 测量孩子
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                i++
                continue
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            var childNeedHeight = child.measuredHeight
            var childNeedWidth = child.measuredWidth
            // The child may be re-measured larger. For example, a 60x40 child with a minimum of 93
            // and the square option becomes 93x93.
            var childNeedRemeasure = false
            // 最小尺寸有限制
            if (child.measuredWidth < minSizePx) {
                childNeedWidth = minSizePx
                childNeedRemeasure = true
            }
            // 如果要求孩子高度等于宽度,则将重新测量宽，高
            if (minChildHeightEqualWidth
                    && child.measuredHeight < childNeedWidth) {
                childNeedHeight = childNeedWidth
                childNeedRemeasure = true
            }

            // EXACTLY specs force the enlarged size, so addView and Line.layout see the new
            // measured size.
            if (childNeedRemeasure) {
                val wms = MeasureSpec.makeMeasureSpec(childNeedWidth,
                        MeasureSpec.EXACTLY)
                val hms = MeasureSpec.makeMeasureSpec(childNeedHeight,
                        MeasureSpec.EXACTLY)
                child.measure(wms, hms)
                println("[" + child.measuredWidth + ","
                        + child.measuredHeight + "]")
            }
            // 如果当前行无法容纳该元素，则另起一行
            if (!curLine.addView(child)) {
                // A fresh row always accepts its first child, even one wider than the available
                // width.
                curLine = Line()
                mLines.add(curLine)
                curLine.addView(child)
            }
            i++
        }

        // 如果是精确模式，不用测量自己，直接用父的指定值
        if (possibleHeight == MeasureSpec.EXACTLY) {
            // View's default measuring takes the exact height, and the width follows the default
            // rule for widthMeasureSpec.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // 测量自己的高度
            var neededHeight = 0

            // 根据mMaxLines计算需要的高度
            val lineCount: Int
            // Rows past mMaxLines add no height. For example, 5 rows of 40 with maxLines 3 and
            // spacing 8 need 3*40 + 2*8 = 136, plus padding.
            if (mLines.size <= mMaxLines) {
                lineCount = mLines.size
            } else {
                lineCount = mMaxLines
            }

            i = 0
            while (i < lineCount) {
                neededHeight += mLines[i].mMaxHeight
                i++
            }
            if (lineCount > 1) {
                neededHeight += (mVerticalSpace * (lineCount - 1))
            }

            // The reported width is always widthSize from the spec, whatever its mode.
            setMeasuredDimension(mAvailableWidth + paddingLeft + paddingRight,
                    neededHeight + paddingBottom + paddingTop)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // This shadows the t parameter; rows stack from the top padding.
        var t = paddingTop
        val paddingLeft = paddingLeft

        val lineCount: Int
        if (mLines.size <= mMaxLines) {
            lineCount = mLines.size
        } else {
            lineCount = mMaxLines
        }

        for (i in 0 until lineCount) {
            val line = mLines[i]

            line.layout(paddingLeft, t)
            // Each row's height is its tallest child, so shorter children leave space controlled
            // by vertical gravity.
            t += line.mMaxHeight + mVerticalSpace
        }
    }

    /**
     * An inner class, so it reads the outer mFormat, mAvailableWidth, mHorizontalSpace and
     * mGravity directly.
     */
    inner class Line {
        //记录当前行的最大高度
        var mMaxHeight: Int = 0
        //记录当前行已经消耗的宽度
        var mConsumedWidth: Int = 0

        /**
         * Children are kept in insertion order, which is also their left-to-right order.
         */
        var mViews: MutableList<View> = LinkedList()

        /**
         * 将孩子添加进来。
         */
        fun addView(child: View): Boolean {
            // The first child always fits. GRAVITY counts one gap per child already in the row.
            // The other formats compare widths only, because their gaps are spread later. Example:
            // 200 used by 2 views, gap 10, child 90 gives 200 + 90 + 20 = 310 > 300, so a new
            // line starts.
            if (mViews.size > 0) {
                if (mFormat == GRAVITY
                        && mConsumedWidth + child.measuredWidth
                        + mViews.size * mHorizontalSpace > mAvailableWidth) {
                    return false
                }
                if (mConsumedWidth + child.measuredWidth > mAvailableWidth) {
                    return false
                }
            }

            // Only child widths are summed; gaps are added during layout.
            mMaxHeight = Math.max(mMaxHeight, child.measuredHeight)
            mConsumedWidth += child.measuredWidth

            mViews.add(child)
            return true
        }

        /**
         * 开始排版。
         */
        fun layout(l: Int, t: Int) {
            var l = l
            val viewCount = mViews.size
            // An empty row occurs only as the first row when no child is visible.
            if (viewCount == 0) {
                return
            }

            // 如果是资源ID得到的Gravity, 而且是rtl的语言，那么要调整方向
            val relativeGravity = Gravity.getAbsoluteGravity(mGravity, layoutDirection)
            // In GRAVITY format the step between children is the fixed horizontal space.
            var roundedLeftMargin = mHorizontalSpace.toFloat()
            if (mFormat == SPREAD) {
                // Leftover width is split into viewCount+1 equal gaps, including both edges.
                // Example: 300 available, 180 used, 3 views gives 120/4 = 30, so the first child
                // starts 30 in.
                roundedLeftMargin = ((mAvailableWidth - mConsumedWidth) / (viewCount + 1)).toFloat()
                l += roundedLeftMargin.toInt()
            } else if (mFormat == SPREAD_INSIDE) {
                // Gaps go only between children. Example: 120 left over with 3 views gives 60. A
                // single view divides by 1 and stays at the left edge.
                roundedLeftMargin = ((mAvailableWidth - mConsumedWidth) / if (viewCount > 1) viewCount - 1 else viewCount).toFloat()
            } else {
                // Using the resolved gravity, START and END become LEFT or RIGHT per layout
                // direction; any other value leaves the row at the left.
                when (relativeGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    Gravity.LEFT -> {}
                    // Example: 300 available, 180 used, 3 views with gap 10 gives (300 - 180 - 20)
                    // / 2 = 50.
                    Gravity.CENTER_HORIZONTAL -> l += (mAvailableWidth - mConsumedWidth - mHorizontalSpace * (viewCount - 1)) / 2
                    Gravity.RIGHT -> l += mAvailableWidth - mConsumedWidth - mHorizontalSpace * (viewCount - 1)
                }
            }

            for (child in mViews) {
                var topMargin = 0
                when (mGravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.TOP -> {}
                    // Children are aligned to the bottom of the tallest child in the row.
                    Gravity.BOTTOM -> topMargin = mMaxHeight - child.measuredHeight
                    Gravity.CENTER_VERTICAL -> topMargin = (mMaxHeight - child.measuredHeight) / 2
                }
                child.layout(l, t + topMargin, l + child.measuredWidth,
                        t + child.measuredHeight + topMargin)
                // 按间距累加下一个孩子的位置，小数部分被截断
                l += (roundedLeftMargin + child.measuredWidth).toInt()
            }
        }
    }

    companion object {
        private const val TAG = "FlowLayout"
        /**
         * The values are 1, 2 and 3, and are compared with == against mFormat as read from the
         * format attribute.
         */
        var GRAVITY = 1
            private set
        var SPREAD = 1 shl 1
            private set
        var SPREAD_INSIDE = 1 shl 1 or 1
            private set
    }
}

/**
 * Anko DSL entry: builds a FlowLayout with the manager's context and no theme, runs init on it,
 * and adds it to the manager.
 */
inline fun ViewManager.flowLayout(init: FlowLayout.() -> Unit = {}): FlowLayout = ankoView({ FlowLayout(it) }, 0) {
    init()
}
