/*
 * Draws a 1dp divider under every RecyclerView or HBListItemLayout row except the last, starting
 * it under the row's first non-icon child. getItemOffsets reserves the divider's height below each
 * row. Both onDraw overloads create the shared paint on first use and pass each child to
 * drawNextDivider.
 */
package com.dortano.haoban.common.widget.itemDecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.util.AndroidUtil
import com.dortano.haoban.common.widget.HBAvatarView
import com.dortano.haoban.common.widget.HBCheckBox
import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout
import com.dortano.haoban.common.widget.easyTheme.IconView

import org.jetbrains.anko.dimen

@Deprecated(message = "不灵活")
class HBItemDecoration : RecyclerView.ItemDecoration(), IListItemDecoration {

    private val DEFAULT_DIVIDER_HEIGHT = AndroidUtil.convertDpToPixel(Haoban.application!!, 1)
    private val DEFAULT_DIVIDER_COLOR = getHBApp().resources.getColor(R.color.divider_color)
    private var paint: Paint? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This leaves space below each row, so the lower half of a divider centred on the row's
        // bottom edge falls in this gap.
        outRect.set(0, 0, 0, DEFAULT_DIVIDER_HEIGHT)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (paint == null) {
            paint = Paint()
            paint?.color = DEFAULT_DIVIDER_COLOR
        }

        // The loop stops before the last child, so no divider follows the last visible row.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            drawNextDivider(c, child)
        }
    }

    fun drawNextDivider(canvas: Canvas, parent: View) {
        var start = parent.left
        // The end is taken from the row's width, not its right edge, minus the horizontal margin.
        val end = parent.width - parent.context.dimen(R.dimen.h_margin)
        // The line is centred on the row's bottom edge: a 3px height spans bottom-1.5 to
        // bottom+1.5.
        val top = parent.bottom - DEFAULT_DIVIDER_HEIGHT * 0.5f
        val bottom = parent.bottom + DEFAULT_DIVIDER_HEIGHT * 0.5f

        var content = parent
        // For a swipe row, the child at index 1 is used as the visible content.
        if (parent is SwipeLayout) {
            content = parent.getChildAt(1)
        }
        if (content is ViewGroup) {
            for (i in 0 until content.childCount) {
                val child = content.getChildAt(i)
                // Only the first child can be skipped, and only when it is an avatar, checkbox,
                // icon or image. For example, an icon at left 16 followed by text at left 72,
                // inside content at left 0, gives start 72.
                if (i != 0 || child !is HBAvatarView && child !is HBCheckBox && child !is IconView && child !is ImageView) {
                    start = child.left + content.left
                    break
                }
            }
        }

        canvas.drawRect(start.toFloat(), top, end.toFloat(), bottom, paint!!)
    }

    /**
     * This makes the same pass as the RecyclerView overload, over the layout's children.
     */
    override fun onDraw(canvas: Canvas, parent: HBListItemLayout) {
        if (paint == null) {
            paint = Paint()
            paint?.color = DEFAULT_DIVIDER_COLOR
        }

        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            drawNextDivider(canvas, child)
        }
    }

    /**
     * Nothing is drawn over the items.
     */
    override fun onDrawOver(canvas: Canvas, listItemLayout: HBListItemLayout) {

    }
}
