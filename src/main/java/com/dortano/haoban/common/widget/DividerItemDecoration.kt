package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line between the rows of a list: after every row but the last.
 * [orientation] is RecyclerView.VERTICAL (1, lines across) or HORIZONTAL (0, lines down).
 * With [setViewType] only rows of that view type that are followed by a row of the same type get a
 * line.
 */
class DividerItemDecoration private constructor(
    private val divider: Drawable,
    private val size: Int,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    /** The theme's android:listDivider. */
    constructor(context: Context, orientation: Int) : this(themeDivider(context), -1, orientation)

    constructor(@ColorInt color: Int, size: Int, orientation: Int = RecyclerView.VERTICAL) :
            this(ColorDrawable(color), size, orientation)

    /** A line of the app's divider colour. */
    constructor(size: Int) : this(DEFAULT_COLOR, size, RecyclerView.VERTICAL)

    private var viewType: Int? = null

    fun setViewType(viewType: Int?) {
        this.viewType = viewType
    }

    private val thickness: Int
        get() = when {
            size >= 0 -> size
            orientation == RecyclerView.VERTICAL -> divider.intrinsicHeight.coerceAtLeast(1)
            else -> divider.intrinsicWidth.coerceAtLeast(1)
        }

    private fun hasLine(parent: RecyclerView, child: View): Boolean {
        val position = parent.getChildAdapterPosition(child)
        val adapter = parent.adapter ?: return false
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount - 1) return false
        val type = viewType ?: return true
        return adapter.getItemViewType(position) == type && adapter.getItemViewType(position + 1) == type
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasLine(parent, view)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, thickness)
        else outRect.set(0, 0, thickness, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(parent, child)) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom + lp.bottomMargin + Math.round(child.translationY)
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + thickness)
            } else {
                val left = child.right + lp.rightMargin + Math.round(child.translationX)
                divider.setBounds(left, parent.paddingTop, left + thickness, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }

    companion object {
        private const val DEFAULT_COLOR = 0xFFF6F6F8.toInt()

        private fun themeDivider(context: Context): Drawable {
            val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            val d = a.getDrawable(0)
            a.recycle()
            return d ?: ColorDrawable(DEFAULT_COLOR)
        }
    }
}
