package androidx.recyclerview.widget

import android.content.Context
import android.view.View

/**
 * A grid whose one-span cells keep their own width and share out the row's free room:
 * [SPACE_BETWEEN] puts the first column at the left edge, the last at the right edge and equal gaps
 * between; [SPACE_AROUND] gives every cell an equal gap on both sides. [NONE] is a plain grid.
 * Cells spanning more than one column are laid out as usual.
 */
open class XSGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    companion object {
        const val NONE = 0
        const val SPACE_BETWEEN = 1
        const val SPACE_AROUND = 2
    }

    @set:JvmName("setStyleValue")
    var style: Int = NONE
        set(value) {
            field = value
            requestLayout()
        }

    fun setStyle(style: Int) {
        this.style = style
    }

    /** The gap between two columns, in px; 0 leaves one-span cells their plain grid width. */
    @set:JvmName("setHorizontalSpaceValue")
    var horizontalSpace: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    fun setHorizontalSpace(space: Int) {
        this.horizontalSpace = space
    }

    /** How many columns an item takes, as GridLayoutManager's, reachable under this class's name. */
    abstract class SpanSizeLookup : GridLayoutManager.SpanSizeLookup()

    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val lp = child.layoutParams as? LayoutParams
        val span = spanCount
        if (style == NONE || lp == null || lp.spanSize != 1 || span < 2 || orientation != VERTICAL) {
            super.layoutDecoratedWithMargins(child, left, top, right, bottom)
            return
        }
        val avail = width - paddingLeft - paddingRight
        if (horizontalSpace > 0) {
            // cells narrowed so that horizontalSpace separates two columns
            val narrow = (avail - horizontalSpace * (span - 1)) / span
            if (narrow > 0 && narrow != child.measuredWidth) {
                child.measure(
                    View.MeasureSpec.makeMeasureSpec(narrow, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY)
                )
            }
            val x = paddingLeft + lp.spanIndex * (narrow + horizontalSpace)
            super.layoutDecoratedWithMargins(child, x, top, x + narrow, bottom)
            return
        }
        val cellWidth = right - left
        val free = avail - cellWidth * span
        val column = lp.spanIndex
        val x = if (free <= 0) left else when (style) {
            SPACE_BETWEEN -> paddingLeft + column * (cellWidth + free / (span - 1))
            else -> paddingLeft + free / (span * 2) + column * (cellWidth + free / span)
        }
        super.layoutDecoratedWithMargins(child, x, top, x + cellWidth, bottom)
    }
}
