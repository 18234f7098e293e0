/*
 * Draws a fixed-width date label column to the left of each RecyclerView row. getItemOffsets
 * pushes every row right by mWidth, and onDrawOver then builds a small FrameLayout for each
 * visible child, measures and lays it out, and paints it at that child's top. With showTotal,
 * adapter position 0 gets a highlighted 合计 label and later positions read list[position - 1];
 * otherwise each position reads list[position]. Entries are shown as yyyy-MM-dd strings produced
 * by toDate.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban2.guanyuntai.R

import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.view

/**
 * 添加一个“合计”以及日期
 */
class GuanyuntaiDecoration(val context: Context, val list: List<Long>, val showTotal: Boolean = false) :
    RecyclerView.ItemDecoration() {

    private val mWidth = context.dimen(R.dimen.size_104)

    private val mHeight = context.dimen(R.dimen.size_60)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reserves mWidth on the left of every item, so the label drawn in onDrawOver sits beside
        // the item content instead of covering it.
        outRect.left += mWidth
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        parent.children.forEach {
            val position = parent.getChildAdapterPosition(it)
            // Children that are being removed or are not yet bound report NO_POSITION and have no
            // list entry, so they are skipped.
            if (position == RecyclerView.NO_POSITION) return@forEach
            if (showTotal) {
                when (position) {
                    0 -> {
                        draw(c, position, "合计", it, R.color.main_color_448cfa)
                    }
                    else -> {
                        // Row 0 is the total row, so position 3 reads list[2]; list needs at least
                        // itemCount - 1 entries here.
                        draw(c, position, list[position - 1].toDate("yyyy-MM-dd"), it)
                    }
                }
            } else {
                draw(c, position, list[position].toDate("yyyy-MM-dd"), it)
            }
        }
    }

    private fun draw(canvas: Canvas, index: Int, text: String, anchorView: View, textColorRes: Int = R.color.c2_color) {
        // A fresh view tree is built for every visible child on every draw pass; it is never
        // attached to a window and only renders onto the canvas.
        val frameLayout = AnkoContextImpl(context, context, false).frameLayout {
            layoutParams = FrameLayout.LayoutParams(mWidth, mHeight)
            // Background alternates by adapter position: even positions use c9_color and odd
            // positions use color_f9fafb.
            backgroundColorResource = if (index % 2 == 0) R.color.c9_color else R.color.color_f9fafb
            textView {
                gravity = Gravity.CENTER
                elevation = dimen(R.dimen.size_104).toFloat()
                textColorResource = textColorRes
                textSizeDimen = R.dimen.text_t3_14pt
                gravity = gravity or Gravity.CENTER_VERTICAL
                setText(text)
            }.lparams {
                gravity = Gravity.CENTER
            }

            // A size_2-wide strip with a faint left-to-right gradient on the right edge separates
            // the label column from the rows.
            view {
                backgroundDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(0x0F000000, 0x0FFFFFFF)
                )
            }.lparams(dimen(R.dimen.size_2), matchParent) {
                gravity = Gravity.END
            }
        }

        // A detached view is never measured or laid out by a parent, so without these two calls it
        // keeps a zero size and draws nothing.
        frameLayout.measure(
            View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY)
        )
        frameLayout.layout(0, anchorView.top, mWidth, anchorView.top + mHeight)

        canvas.save()
        // View.draw paints from the view's own origin, so this translation places the label at the
        // row's top; save and restore keep the offset from adding up across children.
        canvas.translate(0f, anchorView.top.toFloat())

        frameLayout.draw(canvas)
        canvas.restore()
    }
}
