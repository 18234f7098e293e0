/*
 * Reserves a gap below the adapter's first item and draws a centred notice and a horizontal line
 * inside it. getItemOffsets adds a size_104 bottom inset to position 0 only, and onDraw paints
 * into that gap, measured from the item's bottom edge.
 */
package com.dortano.haoban.message.mvvm.view.itemDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.message.R
import org.jetbrains.anko.dimen

/**
 * 在第一项下方绘制“超过48小时无法发起聊天”的提示和分割线
 */
class Over48Decoration(val context: Context) : RecyclerView.ItemDecoration() {

    val paint: Paint = Paint().apply {
        color = context.resources.getColor(R.color.c10_color)
        textSize = context.dimen(R.dimen.text_t2_13pt).toFloat()
        strokeWidth = context.dimen(R.dimen.size_1).toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view being removed reports NO_POSITION (-1), so only a live item at adapter position 0
        // gets the inset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, context.dimen(R.dimen.size_104))
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // An empty list has no child, so nothing is drawn.
        val childView = parent.getChildAt(0) ?: return
        val pos = parent.getChildAdapterPosition(childView)

        // Only the top visible child is checked. Once item 0 scrolls off, a later item is at index
        // 0 and nothing is drawn.
        if (pos == 0) {

            // view.bottom
            val y = childView.bottom

            val rect = Rect()

            // This local paint, not the field, draws both the text and the line.
            val paint = Paint().apply {
                textSize = parent.context.dimen(R.dimen.text_t1_12pt).toFloat()
                color = parent.resources.getColor(R.color.c3_color)
                style = Paint.Style.FILL
            }

            val text = "与该会员沟通间隔已超过48小时，无法对其发起聊天"

            paint.getTextBounds(text, 0, text.length, rect)

            // This centres the text horizontally. For example, a 1080px canvas and 600px of text
            // give x = 240.
            val x = (c.width - rect.width()) / 2

            // The baseline sits halfway down the reserved gap. A 104px gap puts it 52px below the
            // item's bottom.
            c.drawText(text, 0, text.length, x.toFloat(), y + childView.context.dimen(R.dimen.size_104) / 2.toFloat(), paint)

            // 分割线
            c.drawLine(childView.context.dimen(R.dimen.size_15).toFloat(),
                y + childView.context.dimen(R.dimen.size_25).toFloat(),
                c.width - childView.context.dimen(R.dimen.size_15).toFloat(),
                (y + childView.context.dimen(R.dimen.size_25)).toFloat(),
                paint)
        }
    }
}
