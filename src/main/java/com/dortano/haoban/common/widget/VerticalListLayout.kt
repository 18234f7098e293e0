/*
 * LinearLayout locked to vertical orientation that paints dividers over its children after they
 * are drawn. Drawing is delegated to a DividerProvider. Assigning a provider calls its init with
 * the layout's context and attributes. The default SimpleDividerProvider reads a divider drawable
 * and start and end insets from ATTRS.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dortano.haoban.common.R

open class VerticalListLayout(val ctx: Context, val attrs: AttributeSet?)
    : LinearLayout(ctx, attrs) {

    init {
        // Calls super directly because the override below ignores every call, including the one
        // from the XML attributes during construction.
        super.setOrientation(LinearLayout.VERTICAL)
    }

    override fun setOrientation(orientation: Int) {
    }

    companion object {
        /**
         * Read by position: indices 0, 1 and 2 in SimpleDividerProvider.init depend on this order.
         */
        val ATTRS = intArrayOf(
                android.R.attr.listDivider,
                R.attr.action_inset_start,
                R.attr.action_inset_end
        )
    }

    interface DividerProvider {
        fun init(context: Context, attrs: AttributeSet?)

        fun dispatchDraw(canvas: Canvas, layout: VerticalListLayout)
    }

    var dividerProvider: DividerProvider? = null
        set(value) {
            field = value
            // init runs on each assignment with the same ctx and attrs; setting null stops divider
            // drawing.
            field?.init(ctx, attrs)
        }

    init {
        dividerProvider = SimpleDividerProvider()
    }

    open class SimpleDividerProvider : DividerProvider {

        var listDivider: Drawable? = null
        var insetStart: Int = 0
        var insetEnd: Int = 0

        override fun init(context: Context, attrs: AttributeSet?) {
            val array = context.obtainStyledAttributes(attrs, ATTRS)
            listDivider = array.getDrawable(0)
            insetStart = array.getDimensionPixelSize(1, 0)
            insetEnd = array.getDimensionPixelSize(2, 0)
            array.recycle()
        }

        override fun dispatchDraw(canvas: Canvas, layout: VerticalListLayout) {
            val childCount = layout.childCount
            val width = layout.width

            if (childCount == 0) {
                return
            }

            listDivider?.let {
                // The bounds span the width minus both insets, at the drawable's own height;
                // translate then sets the vertical position.
                it.bounds = Rect(insetStart, 0, width - insetEnd, it.intrinsicHeight)

                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i)
                    // Skips the last child, so three children get two dividers.
                    if (i != childCount - 1) {
                        // Centres the divider on the child's bottom edge: a bottom of 100 with
                        // height 2 draws from y 99 to 101.
                        val y = child.bottom - it.intrinsicHeight * 0.5f
                        canvas.save()
                        canvas.translate(0f, y)
                        it.draw(canvas)
                        canvas.restore()
                    }
                }
            }
        }

    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the dividers appear on top of them.
        super.dispatchDraw(canvas)
        dividerProvider?.dispatchDraw(canvas, this)
    }
}
